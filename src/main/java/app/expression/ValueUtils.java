package app.expression;

import java.util.Collections;
import java.util.List;

/**
 * Operand helpers shared by the operators and expression functions.
 */
public final class ValueUtils {
    private ValueUtils() {
    }

    /** A list stays as it is; any other value becomes a one-element list. */
    public static List<?> valuesOf(Object value) {
        return value instanceof List ? (List<?>) value : Collections.singletonList(value);
    }

    /** A one-element list holding null or an empty string counts as the number zero. */
    public static boolean countsAsZero(List<?> list) {
        if (list.size() != 1) return false;
        Object only = list.get(0);
        return only == null || "".equals(only);
    }
}
