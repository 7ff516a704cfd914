/*
 * Holds the twenty-four named colors the SMI UI is themed from and turns them into a Material 3
 * ColorScheme. Instances come from three companion factories: one reads Android color resources
 * and so must run in composition, and two build from fixed app.theme palette values. Equality,
 * hashing and printing cover all twenty-four fields, so separate objects built from the same
 * inputs compare equal. The Material mapping crosses roles: Material primary takes the SMI
 * secondary and Material secondary takes the SMI primary. Several Material slots also reuse one
 * token, such as surface for six surface roles.
 */
package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.theme.DarkColorScheme
import app.theme.LightColorScheme
import com.salesforce.android.smi.ui.SmiResourceIds

/**
 * Every color is required and has no default. This is a plain class, so adding a field means
 * extending equals, hashCode, toString and each factory below, or the new field is left out of
 * comparison and output.
 */
public class SMIColorTokens(
    public val primary: Color,
    public val primaryVariant: Color,
    public val onPrimary: Color,
    public val secondary: Color,
    public val onSecondaryVariant: Color,
    public val onSecondary: Color,
    public val secondaryActive: Color,
    public val secondaryHighlight: Color,
    public val onSecondaryTransparent: Color,
    public val onSecondarySemiTransparent: Color,
    public val surface: Color,
    public val surfaceVariant: Color,
    public val surfaceSecondary: Color,
    public val surfaceHighlight: Color,
    public val onSurface: Color,
    public val onSurfaceVariant: Color,
    public val background: Color,
    public val onBackground: Color,
    public val onBackgroundSemiTransparent: Color,
    public val error: Color,
    public val warning: Color,
    public val success: Color,
    public val tertiary: Color,
    public val highlight: Color,
) {
    /**
     * Compares all twenty-four colors in declaration order and returns false at the first that
     * differs. Compose Color equality compares the packed value, so colors differing only in alpha
     * or color space are unequal.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference is trivially equal and skips all twenty-four comparisons.
        if (this === other) return true
        // SMIColorTokens is final by Kotlin default, so no subclass can make this check
        // asymmetric.
        if (other !is SMIColorTokens) return false

        if (primary != other.primary) return false
        if (primaryVariant != other.primaryVariant) return false
        if (onPrimary != other.onPrimary) return false
        if (secondary != other.secondary) return false
        if (onSecondaryVariant != other.onSecondaryVariant) return false
        if (onSecondary != other.onSecondary) return false
        if (secondaryActive != other.secondaryActive) return false
        if (secondaryHighlight != other.secondaryHighlight) return false
        if (onSecondaryTransparent != other.onSecondaryTransparent) return false
        if (onSecondarySemiTransparent != other.onSecondarySemiTransparent) return false
        if (surface != other.surface) return false
        if (surfaceVariant != other.surfaceVariant) return false
        if (surfaceSecondary != other.surfaceSecondary) return false
        if (surfaceHighlight != other.surfaceHighlight) return false
        if (onSurface != other.onSurface) return false
        if (onSurfaceVariant != other.onSurfaceVariant) return false
        if (background != other.background) return false
        if (onBackground != other.onBackground) return false
        if (onBackgroundSemiTransparent != other.onBackgroundSemiTransparent) return false
        if (error != other.error) return false
        if (warning != other.warning) return false
        if (success != other.success) return false
        if (tertiary != other.tertiary) return false
        if (highlight != other.highlight) return false

        return true
    }

    /**
     * Uses the same fields in the same order as equals, so equal tokens always hash equal. Each
     * step multiplies the running value by 31 and adds the next hash. For example, if primary
     * hashed to 2 and primaryVariant to 5, the value after two steps is 31 * 2 + 5 = 67; Int
     * overflow wraps around.
     */
    override fun hashCode(): Int {
        var result = primary.hashCode()
        result = 31 * result + primaryVariant.hashCode()
        result = 31 * result + onPrimary.hashCode()
        result = 31 * result + secondary.hashCode()
        result = 31 * result + onSecondaryVariant.hashCode()
        result = 31 * result + onSecondary.hashCode()
        result = 31 * result + secondaryActive.hashCode()
        result = 31 * result + secondaryHighlight.hashCode()
        result = 31 * result + onSecondaryTransparent.hashCode()
        result = 31 * result + onSecondarySemiTransparent.hashCode()
        result = 31 * result + surface.hashCode()
        result = 31 * result + surfaceVariant.hashCode()
        result = 31 * result + surfaceSecondary.hashCode()
        result = 31 * result + surfaceHighlight.hashCode()
        result = 31 * result + onSurface.hashCode()
        result = 31 * result + onSurfaceVariant.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + onBackground.hashCode()
        result = 31 * result + onBackgroundSemiTransparent.hashCode()
        result = 31 * result + error.hashCode()
        result = 31 * result + warning.hashCode()
        result = 31 * result + success.hashCode()
        result = 31 * result + tertiary.hashCode()
        result = 31 * result + highlight.hashCode()
        return result
    }

    /**
     * Prints every field as name=value in declaration order, using each Color's own toString.
     */
    override fun toString(): String =
        "SMIColorTokens(" +
            "primary=$primary, primaryVariant=$primaryVariant, " +
            "onPrimary=$onPrimary, secondary=$secondary, " +
            "onSecondaryVariant=$onSecondaryVariant, onSecondary=$onSecondary, " +
            "secondaryActive=$secondaryActive, secondaryHighlight=$secondaryHighlight, " +
            "onSecondaryTransparent=$onSecondaryTransparent, onSecondarySemiTransparent=$onSecondarySemiTransparent, " +
            "surface=$surface, surfaceVariant=$surfaceVariant, " +
            "surfaceSecondary=$surfaceSecondary, surfaceHighlight=$surfaceHighlight, " +
            "onSurface=$onSurface, onSurfaceVariant=$onSurfaceVariant, " +
            "background=$background, onBackground=$onBackground, " +
            "onBackgroundSemiTransparent=$onBackgroundSemiTransparent, " +
            "error=$error, warning=$warning, " +
            "success=$success, tertiary=$tertiary, " +
            "highlight=$highlight)"

    // Maps the SMI tokens onto the Material 3 color roles.
    public fun toMaterialColorScheme(): ColorScheme = ColorScheme(
        primary = secondary,
        onPrimary = onSecondary,
        primaryContainer = secondaryActive,
        onPrimaryContainer = onSecondaryVariant,
        inversePrimary = onPrimary,
        secondary = primary,
        onSecondary = onPrimary,
        secondaryContainer = background,
        onSecondaryContainer = onBackground,
        tertiary = secondaryHighlight,
        onTertiary = onSecondary,
        tertiaryContainer = secondaryActive,
        onTertiaryContainer = onSecondaryVariant,
        background = background,
        onBackground = onBackground,
        surface = surface,
        onSurface = onSurface,
        surfaceVariant = background,
        onSurfaceVariant = onSurfaceVariant,
        surfaceTint = primary,
        inverseSurface = primary,
        inverseOnSurface = onPrimary,
        error = error,
        onError = primary,
        errorContainer = primary,
        onErrorContainer = primary,
        outline = surfaceVariant,
        outlineVariant = onBackgroundSemiTransparent,
        scrim = onBackground,
        surfaceBright = surface,
        surfaceDim = surface,
        surfaceContainer = surface,
        surfaceContainerHigh = surface,
        surfaceContainerHighest = surface,
        surfaceContainerLow = surfaceHighlight,
        surfaceContainerLowest = surface,
    )

    /**
     * lightColorTokens() and darkColorTokens() are plain functions, so SMIColorSchemes can call
     * them from its default constructor arguments and from its composition local default.
     * defaultColorTokens() cannot be used there.
     */
    public companion object {
        private val lightColorTokens: SMIColorTokens = SMIColorTokens.lightColorTokens()

        // Reads each of the twenty-four colors from the SmiResourceIds entry of the same name.
        // colorResource needs the current composition's context, so the values follow that
        // context's configuration, such as a night-mode resource qualifier if the resources define
        // one. Each call builds a new instance.
        @Composable
        public fun defaultColorTokens(): SMIColorTokens = SMIColorTokens(
            primary = colorResource(SmiResourceIds.primary),
            primaryVariant = colorResource(SmiResourceIds.primaryVariant),
            onPrimary = colorResource(SmiResourceIds.onPrimary),
            secondary = colorResource(SmiResourceIds.secondary),
            onSecondaryVariant = colorResource(SmiResourceIds.onSecondaryVariant),
            onSecondary = colorResource(SmiResourceIds.onSecondary),
            secondaryActive = colorResource(SmiResourceIds.secondaryActive),
            secondaryHighlight = colorResource(SmiResourceIds.secondaryHighlight),
            onSecondaryTransparent = colorResource(SmiResourceIds.onSecondaryTransparent),
            onSecondarySemiTransparent = colorResource(SmiResourceIds.onSecondarySemiTransparent),
            surface = colorResource(SmiResourceIds.surface),
            surfaceVariant = colorResource(SmiResourceIds.surfaceVariant),
            surfaceSecondary = colorResource(SmiResourceIds.surfaceSecondary),
            surfaceHighlight = colorResource(SmiResourceIds.surfaceHighlight),
            onSurface = colorResource(SmiResourceIds.onSurface),
            onSurfaceVariant = colorResource(SmiResourceIds.onSurfaceVariant),
            background = colorResource(SmiResourceIds.background),
            onBackground = colorResource(SmiResourceIds.onBackground),
            onBackgroundSemiTransparent = colorResource(SmiResourceIds.onBackgroundSemiTransparent),
            error = colorResource(SmiResourceIds.error),
            warning = colorResource(SmiResourceIds.warning),
            success = colorResource(SmiResourceIds.success),
            tertiary = colorResource(SmiResourceIds.tertiary),
            highlight = colorResource(SmiResourceIds.highlight),
        )

        // Builds every token from a fixed app.theme palette entry, read as a Color through the
        // .color extension at the end of this file. Several roles share one entry:
        // darkInverseSurface fills primaryVariant, onSecondaryVariant and onBackground. darkWhite
        // fills the three onSecondary roles, and darkSurfaceContainerLow fills both primary and
        // surface. Changing one entry therefore moves every role that uses it. No context is read,
        // so repeated calls return equal tokens.
        public fun lightColorTokens(): SMIColorTokens = SMIColorTokens(
            primary = DarkColorScheme.INSTANCE.darkSurfaceContainerLow.color,
            primaryVariant = DarkColorScheme.INSTANCE.darkInverseSurface.color,
            onPrimary = DarkColorScheme.INSTANCE.darkSurfaceDim.color,
            secondary = DarkColorScheme.INSTANCE.darkOnTertiary.color,
            onSecondaryVariant = DarkColorScheme.INSTANCE.darkInverseSurface.color,
            onSecondary = DarkColorScheme.INSTANCE.darkWhite.color,
            secondaryActive = DarkColorScheme.INSTANCE.darkOnPrimary.color,
            secondaryHighlight = DarkColorScheme.INSTANCE.darkScrim.color,
            onSecondaryTransparent = DarkColorScheme.INSTANCE.darkWhite.color,
            onSecondarySemiTransparent = DarkColorScheme.INSTANCE.darkWhite.color,
            surface = DarkColorScheme.INSTANCE.darkSurfaceContainerLow.color,
            surfaceVariant = DarkColorScheme.INSTANCE.darkSurfaceVariant.color,
            surfaceSecondary = DarkColorScheme.INSTANCE.darkSurfaceContainerHighest.color,
            surfaceHighlight = DarkColorScheme.INSTANCE.darkOutlineVariant.color,
            onSurface = DarkColorScheme.INSTANCE.darkSurfaceDim.color,
            onSurfaceVariant = DarkColorScheme.INSTANCE.darkOnTertiary.color,
            background = DarkColorScheme.INSTANCE.darkOutline.color,
            onBackground = DarkColorScheme.INSTANCE.darkInverseSurface.color,
            onBackgroundSemiTransparent = DarkColorScheme.INSTANCE.darkSurfaceBright.color,
            error = DarkColorScheme.INSTANCE.darkErrorContainer.color,
            warning = DarkColorScheme.INSTANCE.darkBackground.color,
            success = DarkColorScheme.INSTANCE.darkPrimaryContainer.color,
            tertiary = DarkColorScheme.INSTANCE.darkBlack.color,
            highlight = DarkColorScheme.INSTANCE.darkTertiaryContainer.color,
        )

        // Built the same way from the other app.theme palette, again with shared entries.
        // lightSecondaryFixed fills primary and primaryVariant, and lightOnTertiaryFixed fills
        // onSecondaryVariant and surface. lightInversePrimary fills surfaceVariant and
        // surfaceSecondary, and white fills onSecondary and onSurfaceVariant. Through
        // toMaterialColorScheme, the surface chosen here also becomes the Material surface,
        // surfaceBright, surfaceDim and four surface container roles.
        public fun darkColorTokens(): SMIColorTokens = SMIColorTokens(
            primary = LightColorScheme.INSTANCE.lightSecondaryFixed.color,
            primaryVariant = LightColorScheme.INSTANCE.lightSecondaryFixed.color,
            onPrimary = LightColorScheme.INSTANCE.lightSurfaceBright.color,
            secondary = LightColorScheme.INSTANCE.lightOnErrorContainer.color,
            onSecondaryVariant = LightColorScheme.INSTANCE.lightOnTertiaryFixed.color,
            onSecondary = LightColorScheme.INSTANCE.white.color,
            secondaryActive = LightColorScheme.INSTANCE.lightTertiaryFixed.color,
            secondaryHighlight = LightColorScheme.INSTANCE.lightScrim.color,
            onSecondaryTransparent = LightColorScheme.INSTANCE.lightOnPrimary.color,
            onSecondarySemiTransparent = LightColorScheme.INSTANCE.lightPrimaryContainer.color,
            surface = LightColorScheme.INSTANCE.lightOnTertiaryFixed.color,
            surfaceVariant = LightColorScheme.INSTANCE.lightInversePrimary.color,
            surfaceSecondary = LightColorScheme.INSTANCE.lightInversePrimary.color,
            surfaceHighlight = LightColorScheme.INSTANCE.lightSurfaceContainerHigh.color,
            onSurface = LightColorScheme.INSTANCE.lightOutlineVariant.color,
            onSurfaceVariant = LightColorScheme.INSTANCE.white.color,
            background = LightColorScheme.INSTANCE.lightSurfaceContainerLowest.color,
            onBackground = LightColorScheme.INSTANCE.lightSurfaceContainer.color,
            onBackgroundSemiTransparent = LightColorScheme.INSTANCE.lightOnSecondaryContainer.color,
            error = LightColorScheme.INSTANCE.lightTertiaryContainer.color,
            warning = LightColorScheme.INSTANCE.lightSurfaceTint.color,
            success = LightColorScheme.INSTANCE.lightOnBackground.color,
            tertiary = LightColorScheme.INSTANCE.black.color,
            highlight = LightColorScheme.INSTANCE.lightErrorContainer.color,
        )
    }
}

/** A palette value of app.theme (a Color kept as its packed Long) as the Color it is. */
private val Long.color: Color get() = Color(toULong())
