package styling

import android.content.res.ColorStateList
import android.widget.Button
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.BaseButtonComponentStyle
import com.jalrador.sdk2.inquiry.shared.ui.ButtonWithLoadingIndicator

/**
 * Gives the button the server's colours; a colour the style leaves null keeps the theme's.
 */
fun Button.applyStyle(style: BaseButtonComponentStyle) {
    style.textColor?.let { setTextColor(it) }
    style.backgroundColor?.let { backgroundTintList = ColorStateList.valueOf(it) }
}

/**
 * The same for the button inside a button that can show a loading indicator.
 */
fun ButtonWithLoadingIndicator.applyLoadingStyle(style: BaseButtonComponentStyle) {
    button.applyStyle(style)
}
