package buttonstyles

import androidx.annotation.AttrRes

/**
 * The theme attribute a primary button of a UI step takes its look from.
 */
object ButtonStyleAttrs {
    @AttrRes
    val primaryButtonStyle: Int = com.google.android.material.R.attr.materialButtonStyle
}
