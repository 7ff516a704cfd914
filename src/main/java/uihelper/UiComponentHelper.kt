package uihelper

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater

/**
 * What the views of a UI step's components are built with: the screen's [context], and
 * [onReady] for work that waits until the views being built now are laid out (the next turn of
 * the main looper).
 */
class UiComponentHelper(val context: Context) {
    private val handler = Handler(Looper.getMainLooper())

    /** Inflates the components' layouts in the screen's [context]. */
    val layoutInflater: LayoutInflater get() = LayoutInflater.from(context)

    fun onReady(block: () -> Unit) {
        handler.post(block)
    }
}
