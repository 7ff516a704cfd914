package styling

import android.view.ViewGroup
import android.widget.ImageView
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.LocalImageComponentStyle
import kotlin.math.roundToInt

/**
 * Gives an image the server's margins (dp; a side the style leaves null, or sizes by share of the
 * parent, keep the layout's). A null style keeps the layout's look.
 */
fun ImageView.applyImageStyle(style: LocalImageComponentStyle?) {
    val sides = style?.marginValue?.base?.base ?: return
    val density = resources.displayMetrics.density
    fun px(dp: Double?, current: Int) = dp?.let { (it * density).roundToInt() } ?: current
    val params = layoutParams as? ViewGroup.MarginLayoutParams
        ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.setMargins(
        px(sides.left?.dp, params.leftMargin),
        px(sides.top?.dp, params.topMargin),
        px(sides.right?.dp, params.rightMargin),
        px(sides.bottom?.dp, params.bottomMargin),
    )
    layoutParams = params
}
