package secondarystyles

import androidx.annotation.AttrRes

/**
 * The theme attribute a secondary button of a UI step takes its look from (an outlined button).
 */
object SecondaryStyleAttrs {
    @AttrRes
    val secondaryButtonStyle: Int = com.google.android.material.R.attr.materialButtonOutlinedStyle
}
