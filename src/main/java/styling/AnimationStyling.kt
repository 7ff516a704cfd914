package styling

import com.jalrador.sdk2.inquiry.network.dto.ui.styling.LocalImageComponentStyle
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView

/**
 * Recolours an illustration: each of the animation's own colours (ARGB) listed as a stroke, fill or
 * background colour takes the style's colour for that part; a part the style leaves null keeps its
 * colours.
 */
fun ThemeableLottieAnimationView.applyAnimationStyle(
    style: LocalImageComponentStyle,
    strokeColors: Array<Int>,
    fillColors: Array<Int>,
    backgroundColors: Array<Int>,
) {
    style.strokeColorValue?.base?.base?.value?.let { color -> strokeColors.forEach { overrideColor(it, color) } }
    style.fillColorValue?.base?.base?.value?.let { color -> fillColors.forEach { overrideColor(it, color) } }
    style.fillColorValue?.background?.base?.value?.let { color -> backgroundColors.forEach { overrideColor(it, color) } }
}
