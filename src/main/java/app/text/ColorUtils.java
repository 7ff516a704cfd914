package app.text;

public abstract class ColorUtils {

    /**
     * Modify a packed color value {@code rgb} to use a new alpha component {@code alpha}
     *
     * @param rgb
     *     The color value that needs to be changed.
     * @param alpha
     *     The new alpha component to set
     *
     * @return The new version of {@code rgb} with an alpha component of {@code alpha}
     */
    public static int withAlpha(int rgb, int alpha) {
        // Only the low 8 bits of alpha survive the shift; for example, withAlpha(0x12345678, 0x80)
        // gives 0x80345678.
        return (rgb & 0xFFFFFF) | (alpha << 24);
    }
}
