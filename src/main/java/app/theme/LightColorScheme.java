/*
 * Light counterpart of DarkColorScheme: a singleton whose private constants are Compose colours
 * built during class initialization and read through instance getters on INSTANCE. Most are made
 * from packed ARGB numbers with Color(Long). A few are taken from DarkColorScheme's getters, which
 * makes DarkColorScheme finish initializing first and ties those entries to its values.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public final class LightColorScheme {
    /**
     * As in DarkColorScheme, INSTANCE exists before the fields are set, so the constructor must
     * not read them or it would see 0.
     */
    public static final LightColorScheme INSTANCE = new LightColorScheme();
    /**
     * white and black reuse the numbers of DarkColorScheme's darkWhite and darkBlack as
     * independent constants.
     */
    private static final long white = ColorKt.Color(4294967295L);
    private static final long lightSurfaceBright = ColorKt.Color(4293716970L);
    private static final long lightOutlineVariant = ColorKt.Color(4291413957L);
    private static final long lightSurfaceContainer = ColorKt.Color(4289768875L);
    private static final long lightPrimaryContainer = ColorKt.Color(2583691263L);
    private static final long lightOnPrimary = ColorKt.Color(2164260863L);
    private static final long lightOnSecondaryContainer = ColorKt.Color(2159062443L);
    private static final long lightSurfaceContainerHigh = ColorKt.Color(4284901227L);
    private static final long lightInversePrimary = ColorKt.Color(4281349949L);
    /**
     * Same number as DarkColorScheme's darkSurfaceDim.
     */
    private static final long lightSecondaryFixed = ColorKt.Color(4281018406L);
    private static final long lightOnTertiaryFixed = ColorKt.Color(4279900958L);
    private static final long lightSurfaceContainerLowest = ColorKt.Color(4278716167L);
    private static final long black = ColorKt.Color(4278190080L);
    private static final long lightScrim = ColorKt.Color(4285449466L);
    private static final long lightOnErrorContainer = ColorKt.Color(4278221533L);
    /**
     * Copies darkOnSecondary's value during class initialization, and the read starts
     * DarkColorScheme's own initialization. That stays sound only while DarkColorScheme never
     * reads this class during its setup, because such a cycle could hand back an unset 0.
     */
    private static final long lightPrimary = DarkColorScheme.INSTANCE.getDarkOnSecondary();
    private static final long lightTertiary = ColorKt.Color(4279644764L);
    private static final long lightTertiaryContainer = ColorKt.Color(4292104268L);
    /**
     * The dark tokens' success slot (SMIColorTokens) reads it; the value of the light tokens' success.
     */
    private static final long lightOnBackground = ColorKt.Color(4278486091L);
    /**
     * Same number as DarkColorScheme's darkSurfaceTint but a separate constant, so an edit to one
     * does not reach the other.
     */
    private static final long lightSurfaceTint = ColorKt.Color(4294948701L);
    private static final long lightOutline = ColorKt.Color(4283157121L);
    /**
     * Follows darkSecondaryContainer, so editing that dark constant changes this light one too.
     */
    private static final long lightSurfaceVariant = DarkColorScheme.INSTANCE.getDarkSecondaryContainer();
    /**
     * Same number as darkError, written out here rather than copied.
     */
    private static final long lightErrorContainer = ColorKt.Color(4294754307L);
    /**
     * Follows darkTertiary through its getter.
     */
    private static final long lightTertiaryFixed = DarkColorScheme.INSTANCE.getDarkTertiary();
    /**
     * Follows darkOnSurfaceVariant through its getter.
     */
    private static final long lightInverseSurface = DarkColorScheme.INSTANCE.getDarkOnSurfaceVariant();

    private LightColorScheme() {
    }

    public final long getLightSurfaceTint() {
        return lightSurfaceTint;
    }

    public final long getLightOutline() {
        return lightOutline;
    }

    public final long getLightOutlineVariant() {
        return lightOutlineVariant;
    }

    public final long getWhite() {
        return white;
    }

    public final long getLightSurfaceBright() {
        return lightSurfaceBright;
    }

    public final long getLightSurfaceContainer() {
        return lightSurfaceContainer;
    }

    public final long getLightOnPrimary() {
        return lightOnPrimary;
    }

    public final long getLightOnSecondaryContainer() {
        return lightOnSecondaryContainer;
    }

    public final long getLightSurfaceContainerHigh() {
        return lightSurfaceContainerHigh;
    }

    public final long getLightInversePrimary() {
        return lightInversePrimary;
    }

    public final long getLightSecondaryFixed() {
        return lightSecondaryFixed;
    }

    public final long getLightTertiaryContainer() {
        return lightTertiaryContainer;
    }

    public final long getLightSurfaceContainerLowest() {
        return lightSurfaceContainerLowest;
    }

    public final long getLightOnTertiaryFixed() {
        return lightOnTertiaryFixed;
    }

    public final long getBlack() {
        return black;
    }

    public final long getLightScrim() {
        return lightScrim;
    }

    public final long getLightOnErrorContainer() {
        return lightOnErrorContainer;
    }

    public final long getLightErrorContainer() {
        return lightErrorContainer;
    }

    public final long getLightPrimaryContainer() {
        return lightPrimaryContainer;
    }

    public final long getLightTertiary() {
        return lightTertiary;
    }

    public final long getLightTertiaryFixed() {
        return lightTertiaryFixed;
    }

    public final long getLightOnBackground() {
        return lightOnBackground;
    }
}
