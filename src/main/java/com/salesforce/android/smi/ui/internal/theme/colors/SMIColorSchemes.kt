/*
 * Pairs a light and a dark set of color tokens with branding built from each, and picks one side
 * by a dark flag. The default arguments chain, so the branding defaults derive from whichever
 * tokens were passed. Overriding only the tokens therefore keeps the branding matched to them,
 * while passing branding explicitly lets it differ from them.
 */
package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

public class SMIColorSchemes(
    public val lightColorTokens: SMIColorTokens = SMIColorTokens.lightColorTokens(),
    public val darkColorTokens: SMIColorTokens = SMIColorTokens.darkColorTokens(),
    public val lightBrandingTokens: SMIBranding = SMIBranding(lightColorTokens),
    public val darkBrandingTokens: SMIBranding = SMIBranding(darkColorTokens),
) {
    /**
     * Both getters select by the same flag, so getBrandingTokens(true) and getColorTokens(true)
     * both come from the dark side.
     */
    public fun getBrandingTokens(dark: Boolean): SMIBranding = if (dark) darkBrandingTokens else lightBrandingTokens
    public fun getColorTokens(dark: Boolean): SMIColorTokens = if (dark) darkColorTokens else lightColorTokens

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SMIColorSchemes) return false

        if (lightColorTokens != other.lightColorTokens) return false
        if (darkColorTokens != other.darkColorTokens) return false
        if (lightBrandingTokens != other.lightBrandingTokens) return false
        if (darkBrandingTokens != other.darkBrandingTokens) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lightColorTokens.hashCode()
        result = 31 * result + darkColorTokens.hashCode()
        result = 31 * result + lightBrandingTokens.hashCode()
        result = 31 * result + darkBrandingTokens.hashCode()
        return result
    }

    override fun toString(): String {
        return "SMIColorSchemes(lightColorTokens=$lightColorTokens, darkColorTokens=$darkColorTokens, lightBrandingTokens=$lightBrandingTokens, darkBrandingTokens=$darkBrandingTokens)"
    }

    public companion object {
        /**
         * The default lambda builds a whole SMIColorSchemes from the palette-based defaults and
         * keeps only its light branding. It applies only where the local is read with no provider
         * above it.
         */
        public val LocalBrandingTokens: ProvidableCompositionLocal<SMIBranding> =
            compositionLocalOf { SMIColorSchemes().lightBrandingTokens }

        /**
         * The light and dark slots call the same resource-based factories, so within one call both
         * sides hold equal values. The colors shown then depend on the resources colorResource
         * resolves for the current configuration.
         */
        @Composable
        public fun defaultColorSchemes(): SMIColorSchemes = SMIColorSchemes(
            lightColorTokens = SMIColorTokens.defaultColorTokens(),
            darkColorTokens = SMIColorTokens.defaultColorTokens(),
            lightBrandingTokens = SMIBranding.defaultBrandingTokens(),
            darkBrandingTokens = SMIBranding.defaultBrandingTokens(),
        )
    }
}
