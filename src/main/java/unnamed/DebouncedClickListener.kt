/*
 * Click listener that runs its action once per tap: a second click within a second of the last
 * handled one is ignored, so a double tap does not start the same action twice.
 */
package unnamed

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(private val action: () -> Unit) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < 1000L) {
            return
        }
        lastClickTime = now
        action()
    }
}
