/*
 * A scope for one stop's scan work: a child of the session's context, so a failed job does not
 * cancel the others.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

fun createScope(parentContext: CoroutineContext): CoroutineScope =
    CoroutineScope(parentContext + SupervisorJob(parentContext[Job]))
