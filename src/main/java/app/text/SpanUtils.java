package app.text;

import android.text.Spanned;

/**
 * Span position checks that return false when the text carries no span data.
 */
public abstract class SpanUtils {

    /**
     * Tests if the {@code span} in {@code dest} ends at {@code dend}.
     */
    public static boolean isSpanEndAt(int dend, CharSequence dest, Object span) {
        if (dest instanceof Spanned) {
            // A span not attached to dest reports -1, so it matches only a position of -1.
            return ((Spanned) dest).getSpanEnd(span) == dend;
        }
        return false;
    }

    /**
     * Tests if the {@code span} in {@code dest} starts at {@code dstart}.
     */
    public static boolean isSpanStartAt(int dstart, CharSequence dest, Object span) {
        if (dest instanceof Spanned) {
            return ((Spanned) dest).getSpanStart(span) == dstart;
        }
        return false;
    }
}
