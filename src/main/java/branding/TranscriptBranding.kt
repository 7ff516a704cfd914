package branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * SMI TranscriptBranding class: the colors of the transcript viewer, each taken from one slot of a token set.
 */
data class TranscriptBranding internal constructor(
    val text: Color,
    val background: Color,
) {
    internal constructor(colorTokens: SMIColorTokens) : this(
        text = colorTokens.onSurface,
        background = colorTokens.background,
    )

    object Defaults {
        /**
         * Built from the token colors of the current resources.
         */
        @Composable
        fun defaultBranding(): TranscriptBranding = TranscriptBranding(SMIColorTokens.defaultColorTokens())
    }
}
