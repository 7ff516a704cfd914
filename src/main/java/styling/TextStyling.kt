package styling

import android.widget.TextView
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle

/**
 * Gives the text the server's look; what the style leaves null keeps the theme's.
 */
fun TextView.applyTextStyle(style: TextBasedComponentStyle) {
    style.textColor?.base?.base?.value?.let { setTextColor(it) }
}
