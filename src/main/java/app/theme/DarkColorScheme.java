/*
 * Holds a fixed palette of Compose colours in a singleton. Each private constant is built once
 * during class initialization by passing a packed ARGB number to Compose's Color(Long), then read
 * back through a matching instance getter on INSTANCE that returns the long wrapped by Compose's
 * Color value class. LightColorScheme copies several of these values during its own
 * initialization, so an edit here can change the light palette too.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public final class DarkColorScheme {
    /**
     * INSTANCE is created before any colour field is assigned; this only works because the
     * constructor reads none of them, and a getter called from the constructor would return 0.
     */
    public static final DarkColorScheme INSTANCE = new DarkColorScheme();
    /**
     * The stored long is Compose's packed Color form, not the number passed in, so it should be
     * turned back into a Color rather than used as an ARGB int.
     */
    private static final long darkWhite = ColorKt.Color(4294967295L);
    private static final long darkSurfaceContainerLow = ColorKt.Color(4294638329L);
    private static final long darkOutline = ColorKt.Color(4294177522L);
    /**
     * darkSurfaceVariant is built from the same number but is a separate field, so changing one
     * leaves the other as it was.
     */
    private static final long darkSurfaceContainerHigh = ColorKt.Color(4292729818L);
    private static final long darkSurfaceContainerHighest = ColorKt.Color(4291743954L);
    private static final long darkOutlineVariant = ColorKt.Color(4289967027L);
    private static final long darkInverseSurface = ColorKt.Color(4285558379L);
    private static final long darkSurfaceBright = ColorKt.Color(2154851947L);
    /**
     * Same number as LightColorScheme's lightSecondaryFixed, written out separately rather than
     * shared.
     */
    private static final long darkSurfaceDim = ColorKt.Color(4281018406L);
    private static final long darkBlack = ColorKt.Color(4278190080L);
    private static final long darkOnTertiary = ColorKt.Color(4278218962L);
    /**
     * LightColorScheme's lightPrimary is copied from this value through its getter, so editing it
     * changes both palettes.
     */
    private static final long darkOnSecondary = ColorKt.Color(4279270573L);
    private static final long darkOnPrimary = ColorKt.Color(4278273157L);
    private static final long darkScrim = ColorKt.Color(4278593152L);
    private static final long darkErrorContainer = ColorKt.Color(4289075732L);
    private static final long darkPrimaryContainer = ColorKt.Color(4278486091L);
    /**
     * Copied into LightColorScheme's lightSurfaceVariant.
     */
    private static final long darkSecondaryContainer = ColorKt.Color(4281238602L);
    private static final long darkError = ColorKt.Color(4294754307L);
    private static final long darkSurfaceTint = ColorKt.Color(4294948701L);
    /**
     * Copied into LightColorScheme's lightTertiaryFixed.
     */
    private static final long darkTertiary = ColorKt.Color(4293173761L);
    /**
     * Copied into LightColorScheme's lightInverseSurface.
     */
    private static final long darkOnSurfaceVariant = ColorKt.Color(4294148867L);

    /**
     * Slots SMIColorTokens' light tokens read that this palette did not hold (surface variant,
     * warning, highlight): the same values as the messaging UI's colour resources.
     */
    private static final long darkSurfaceVariant = ColorKt.Color(4292729818L);
    private static final long darkBackground = ColorKt.Color(4294873913L);
    private static final long darkTertiaryContainer = ColorKt.Color(4292406783L);

    private DarkColorScheme() {
    }

    public final long getDarkOutline() {
        return darkOutline;
    }

    public final long getDarkOutlineVariant() {
        return darkOutlineVariant;
    }

    public final long getDarkWhite() {
        return darkWhite;
    }

    public final long getDarkSurfaceContainerLow() {
        return darkSurfaceContainerLow;
    }

    public final long getDarkSurfaceContainerHighest() {
        return darkSurfaceContainerHighest;
    }

    public final long getDarkInverseSurface() {
        return darkInverseSurface;
    }

    public final long getDarkSurfaceBright() {
        return darkSurfaceBright;
    }

    public final long getDarkSurfaceDim() {
        return darkSurfaceDim;
    }

    public final long getDarkOnSurfaceVariant() {
        return darkOnSurfaceVariant;
    }

    public final long getDarkBlack() {
        return darkBlack;
    }

    public final long getDarkOnTertiary() {
        return darkOnTertiary;
    }

    public final long getDarkOnSecondary() {
        return darkOnSecondary;
    }

    public final long getDarkOnPrimary() {
        return darkOnPrimary;
    }

    public final long getDarkScrim() {
        return darkScrim;
    }

    public final long getDarkErrorContainer() {
        return darkErrorContainer;
    }

    public final long getDarkPrimaryContainer() {
        return darkPrimaryContainer;
    }

    public final long getDarkSecondaryContainer() {
        return darkSecondaryContainer;
    }

    public final long getDarkSurfaceContainerHigh() {
        return darkSurfaceContainerHigh;
    }

    public final long getDarkError() {
        return darkError;
    }

    public final long getDarkSurfaceTint() {
        return darkSurfaceTint;
    }

    public final long getDarkTertiary() {
        return darkTertiary;
    }

    public final long getDarkSurfaceVariant() {
        return darkSurfaceVariant;
    }

    public final long getDarkBackground() {
        return darkBackground;
    }

    public final long getDarkTertiaryContainer() {
        return darkTertiaryContainer;
    }
}
