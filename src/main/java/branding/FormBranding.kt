/*
 * Holds the colors of form messages. The internal constructor fills every slot from an
 * SMIColorTokens set, and Defaults.defaultBranding feeds it the current token colors. Both
 * constructors are internal, so code outside the module can't build a FormBranding directly.
 */
package branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * SMI FormBranding class: the colors of form messages, each taken from one slot of a token set.
 */
data class FormBranding internal constructor(
    val background: Color,
    val surface: Color,
    val body: Color,
    val primary: Color,
    val onPrimary: Color,
    val secondary: Color,
    val progress: Color,
    val track: Color,
    val error: Color,
    val submitContainer: Color,
    val submitContent: Color,
    val nextContainer: Color,
    val nextContent: Color,
    val leaveButton: Color,
    val leaveButtonText: Color,
    val cancelButton: Color,
    val cancelButtonText: Color,
    val cancelButtonBorder: Color,
    val sectionTitle: Color,
    val sectionHint: Color,
    val inputBackground: Color,
    val title: Color,
    val iconTint: Color,
    val label: Color,
    val unfocusedBorder: Color,
    val focusedBorder: Color,
) {
    /**
     * The accent is the secondary token: primary, progress, submit, next, icon tint and focused
     * border all use it, with onSecondary for the text on those buttons and on leave. The
     * secondary field, track, cancel border and unfocused border share surfaceVariant. For
     * example, changing the secondary token recolors the progress bar, the submit and next buttons
     * and the focused border together.
     */
    internal constructor(colorTokens: SMIColorTokens) : this(
        background = colorTokens.background,
        surface = colorTokens.surface,
        body = colorTokens.onSurface,
        primary = colorTokens.secondary,
        onPrimary = colorTokens.onSecondary,
        secondary = colorTokens.surfaceVariant,
        progress = colorTokens.secondary,
        track = colorTokens.surfaceVariant,
        error = colorTokens.error,
        submitContainer = colorTokens.secondary,
        submitContent = colorTokens.onSecondary,
        nextContainer = colorTokens.secondary,
        nextContent = colorTokens.onSecondary,
        leaveButton = colorTokens.error,
        leaveButtonText = colorTokens.onSecondary,
        cancelButton = colorTokens.surface,
        cancelButtonText = colorTokens.onSurface,
        cancelButtonBorder = colorTokens.surfaceVariant,
        sectionTitle = colorTokens.onBackground,
        sectionHint = colorTokens.onSurfaceVariant,
        inputBackground = colorTokens.background,
        title = colorTokens.onSurface,
        iconTint = colorTokens.secondary,
        label = colorTokens.onSurfaceVariant,
        unfocusedBorder = colorTokens.surfaceVariant,
        focusedBorder = colorTokens.secondary,
    )

    /**
     * Each call to defaultBranding builds a new FormBranding, and nothing here keeps it across
     * recompositions.
     */
    object Defaults {
        /**
         * Built from the token colors of the current resources.
         */
        @Composable
        fun defaultBranding(): FormBranding = FormBranding(SMIColorTokens.defaultColorTokens())
    }
}
