/*
 * A view of the image-quality status: part 0 gives each status, part 1 the message of each result
 * (null for other statuses).
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class IqsStatusFlow(source: StateFlow<Any>, part: Int) : Flow<Any?> by source.map({
    if (part == 1) (it as? IqsStatusResult)?.message else it
})
