/*
 * Click listener that runs its action at most once per second: a click within a second of the last
 * one that ran is dropped. The last run time is kept in the LongRef the caller hands in (one per
 * button). The int is the number of the compiled lambda it wraps and changes nothing.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

class DebouncedClickListener(
    private val lastClickTime: Ref.LongRef,
    private val onClick: () -> Unit,
    @Suppress("UNUSED_PARAMETER") lambdaNumber: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime.element != 0L && now - lastClickTime.element < 1000L) {
            return
        }
        lastClickTime.element = now
        onClick()
    }
}
