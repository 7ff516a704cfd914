package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.salesforce.android.smi.ui.internal.theme.colors.SMIBranding
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorSchemes

@Composable
internal fun SMITheme(
    colorsOverride: SMIColorSchemes? = null,
    iconsOverride: SMIIcons? = null,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Without an override, colors come from SMIColorSchemes.ambient, not from an enclosing
    // SMITheme.
    val colorSchemes = colorsOverride ?: SMIColorSchemes.ambient
    CompositionLocalProvider(
        SMIColorSchemes.ambientBranding provides colorSchemes.getBranding(darkTheme)
    ) {
        // Without an override, the icons of an enclosing SMITheme are kept.
        val icons = iconsOverride ?: LocalIcons.current

        CompositionLocalProvider(LocalIcons provides icons) {
            MaterialTheme(
                colorScheme = colorSchemes.getDynamicColors(darkTheme).asMaterialColors(),
                typography = SMITypography.typography,
            ) {
                // Placed inside MaterialTheme so content always gets defaultRippleTheme.
                CompositionLocalProvider(LocalRippleConfiguration provides defaultRippleTheme) {
                    content()
                }
            }
        }
    }
}

/**
 * Retrieves the current [SMIBranding] for the ambient [SMIColorSchemes] on the ambient [MaterialTheme]
 */
public val MaterialTheme.branding: SMIBranding
    @Composable get() = SMIColorSchemes.ambientBranding.current

/**
 * Retrieves the current [SMIIcons]
 */
public val MaterialTheme.icons: SMIIcons
    @Composable get() = LocalIcons.current
