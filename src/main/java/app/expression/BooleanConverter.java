/*
 * Maps loosely typed values to Boolean, giving null for anything that is not a Boolean, a Number
 * or numeric text; the static helper takes the converter as its first argument.
 */
package app.expression;

import kotlin.text.StringsKt;

public interface BooleanConverter {

    public static abstract class ConverterHelpers {
        public static Boolean toBoolean(BooleanConverter booleanConverter, Object value) {
            Double parsed;
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
            if (value instanceof Number) {
                // Truncates to a whole number before comparing, so 0.9 gives false, 1.9 gives true
                // and any negative value gives false.
                return Boolean.valueOf(((Number) value).longValue() > 0);
            }
            if (!(value instanceof String) || (parsed = StringsKt.toDoubleOrNull((String) value)) == null) {
                return null;
            }
            return Boolean.valueOf((long) parsed.doubleValue() > 0);
        }
    }

    Boolean toBoolean(Object value);
}
