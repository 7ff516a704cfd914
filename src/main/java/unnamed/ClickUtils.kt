/*
 * Regular (debounced) click action for a view.
 */
package unnamed

import android.view.View

object ClickUtils {

    fun setOnSafeClickListener(view: View, action: () -> Unit) {
        view.setOnClickListener(DebouncedClickListener(action))
    }
}
