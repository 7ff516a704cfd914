package branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * SMI OptionsBranding class: the colors of the options menu, each taken from one slot of a token set.
 */
data class OptionsBranding internal constructor(
    val container: Color,
    val content: Color,
    val actionButtonBackground: Color,
    val actionButtonText: Color,
    val actionButtonBorder: Color,
) {
    internal constructor(colorTokens: SMIColorTokens) : this(
        container = colorTokens.surface,
        content = colorTokens.onSurface,
        actionButtonBackground = colorTokens.surface,
        actionButtonText = colorTokens.secondary,
        actionButtonBorder = colorTokens.surfaceVariant,
    )

    object Defaults {
        /**
         * Built from the token colors of the current resources.
         */
        @Composable
        fun defaultBranding(): OptionsBranding = OptionsBranding(SMIColorTokens.defaultColorTokens())
    }
}
