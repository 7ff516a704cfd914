package branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * SMI FallbackBranding class: the colors of entries the feed cannot render, each taken from one slot of a token set.
 */
data class FallbackBranding internal constructor(
    val text: Color,
    val iconBackground: Color,
) {
    internal constructor(colorTokens: SMIColorTokens) : this(
        text = colorTokens.onBackground,
        iconBackground = colorTokens.error,
    )

    object Defaults {
        /**
         * Built from the token colors of the current resources.
         */
        @Composable
        fun defaultBranding(): FallbackBranding = FallbackBranding(SMIColorTokens.defaultColorTokens())
    }
}
