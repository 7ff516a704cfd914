/*
 * The stop actions waiting for their callback: registering an action again replaces its callback.
 */
package unnamed

import com.talrador.drive.android.app.views.activeroute.ActionType

internal fun updatePendingActions(
    current: List<Any>,
    action: ActionType,
    callback: (ActionType) -> Unit,
): List<Any> = current.filterNot { (it as? Pair<*, *>)?.first == action } + (action to callback)
