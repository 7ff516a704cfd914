/*
 * Prepares two comparison operands, either by coercing them to a common type or by checking that
 * they already share one; the static helpers take the implementing object first and call back into
 * its coercePair and toBoolean.
 */
package app.expression;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public interface ComparisonOperands extends BooleanConverter {

    public static abstract class ComparisonHelpers {
        /**
         * Order matters: two numbers become Doubles, and a string beside a number is parsed,
         * leaving null when it is not numeric, so ("abc", 3) gives [null, 3.0]; only after those
         * checks does a Boolean on either side turn both sides into Booleans, and otherwise
         * coercePair decides.
         */
        public static List<Object> coerceOperands(ComparisonOperands comparisonOperands, Comparable c1, Comparable c2) {
            if ((c1 instanceof Number) && (c2 instanceof Number)) {
                return CollectionsKt.listOf(Double.valueOf(((Number) c1).doubleValue()), Double.valueOf(((Number) c2).doubleValue()));
            }
            if ((c1 instanceof String) && (c2 instanceof Number)) {
                return CollectionsKt.listOf(StringsKt.toDoubleOrNull((String) c1), Double.valueOf(((Number) c2).doubleValue()));
            }
            if ((c1 instanceof Number) && (c2 instanceof String)) {
                return CollectionsKt.listOf(Double.valueOf(((Number) c1).doubleValue()), StringsKt.toDoubleOrNull((String) c2));
            }
            return ((c1 instanceof Boolean) || (c2 instanceof Boolean)) ? CollectionsKt.listOf(comparisonOperands.toBoolean(c1), comparisonOperands.toBoolean(c2)) : comparisonOperands.coercePair(c1, c2);
        }

        public static List<Comparable<Object>> sameTypeOperands(ComparisonOperands comparisonOperands, Comparable<Object> c1, Comparable<Object> c2) {
            // Needs the exact same runtime class, so Integer 1 and Long 1 give null.
            if (c1 != null && c2 != null && c1.getClass() == c2.getClass()) {
                return CollectionsKt.listOf(c1, c2);
            }
            // Two nulls count as a match, while a single null gives null.
            if (c1 == null && c2 == null) {
                return CollectionsKt.listOf(c1, c2);
            }
            return null;
        }

        public static Boolean toBoolean(ComparisonOperands comparisonOperands, Object value) {
            return BooleanConverter.ConverterHelpers.toBoolean(comparisonOperands, value);
        }
    }

    List<Object> coercePair(Comparable<Object> c1, Comparable<Object> c2);

    List<Comparable<Object>> sameTypePair(Comparable<Object> c1, Comparable<Object> c2);
}
