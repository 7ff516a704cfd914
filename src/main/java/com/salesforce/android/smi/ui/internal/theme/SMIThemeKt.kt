/*
 * Builds the SDK's Compose theme and exposes its branding and icons to composables. SMITheme nests
 * providers: branding tokens for the chosen light or dark mode, the icon set, a MaterialTheme
 * built from the matching color tokens and SMI typography, and a ripple configuration around the
 * content. The MaterialTheme extension properties read those same composition locals back.
 */
package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.salesforce.android.smi.ui.internal.theme.colors.SMIBranding
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorSchemes

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SMITheme(
    colorsOverride: SMIColorSchemes? = null,
    iconsOverride: SMIIcons? = null,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Without an override, colors come from the default schemes (resources), not from an enclosing
    // SMITheme.
    val colorSchemes = colorsOverride ?: SMIColorSchemes.defaultColorSchemes()
    CompositionLocalProvider(
        SMIColorSchemes.LocalBrandingTokens provides colorSchemes.getBrandingTokens(darkTheme)
    ) {
        // Unlike colors, icons are inherited from an enclosing SMITheme when no override is given,
        // and fall back to defaultIcons at the root.
        val icons = iconsOverride ?: LocalIcons.current

        CompositionLocalProvider(LocalIcons provides icons) {
            MaterialTheme(
                colorScheme = colorSchemes.getColorTokens(darkTheme).toMaterialColorScheme(),
                typography = SMITypography.typography,
            ) {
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
    @Composable get() = SMIColorSchemes.LocalBrandingTokens.current

/**
 * Retrieves the current [SMIIcons]
 */
public val MaterialTheme.icons: SMIIcons
    /**
     * Outside any SMITheme this yields defaultIcons, the default value of LocalIcons.
     */
    @Composable get() = LocalIcons.current
