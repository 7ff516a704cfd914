package branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * SMI LoadingBranding class: the colors of the loading spinner, each taken from one slot of a token set.
 */
data class LoadingBranding internal constructor(
    val progressIndicator: Color,
    val progressIndicatorTrack: Color,
) {
    internal constructor(colorTokens: SMIColorTokens) : this(
        progressIndicator = colorTokens.secondary,
        progressIndicatorTrack = colorTokens.surfaceVariant,
    )

    object Defaults {
        /**
         * Built from the token colors of the current resources.
         */
        @Composable
        fun defaultBranding(): LoadingBranding = LoadingBranding(SMIColorTokens.defaultColorTokens())
    }
}
