package app.webview

import android.content.Context
import android.view.View
import android.widget.Toast
import com.talrador.drive.android.app.R

/** True when the view is shown; false hides it (GONE). */
internal var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/** Tells the user there is no network connection. */
internal fun Context.showNetworkError() {
    Toast.makeText(this, R.string.ixreno_network_error, Toast.LENGTH_LONG).show()
}
