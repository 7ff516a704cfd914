package branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * SMI CommonBranding class: the colors shared by every screen: bars, cards, dialogs and ripples, each taken from one slot of a token set.
 */
data class CommonBranding internal constructor(
    val actionBarBackground: Color,
    val topBarBackground: Color,
    val topBarText: Color,
    val topBarIcon: Color,
    val pageBackground: Color,
    val cardContainer: Color,
    val buttonContent: Color,
    val rippleColor: Color,
    val dialogBackground: Color,
    val dialogTitleText: Color,
    val dialogBodyText: Color,
    val dialogButtonText: Color,
) {
    internal constructor(colorTokens: SMIColorTokens) : this(
        actionBarBackground = colorTokens.primary,
        topBarBackground = colorTokens.primary,
        topBarText = colorTokens.onPrimary,
        topBarIcon = colorTokens.onPrimary,
        pageBackground = colorTokens.background,
        cardContainer = colorTokens.surface,
        buttonContent = colorTokens.secondary,
        rippleColor = colorTokens.secondary,
        dialogBackground = colorTokens.surface,
        dialogTitleText = colorTokens.onSurface,
        dialogBodyText = colorTokens.onSurface,
        dialogButtonText = colorTokens.secondary,
    )

    object Defaults {
        /**
         * Built from the token colors of the current resources.
         */
        @Composable
        fun defaultBranding(): CommonBranding = CommonBranding(SMIColorTokens.defaultColorTokens())
    }
}
