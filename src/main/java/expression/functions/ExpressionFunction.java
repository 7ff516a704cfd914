package expression.functions;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.expression.BooleanValues;
import app.expression.ValueUtils;

public interface ExpressionFunction {
    Object apply(Object arg);

    /**
     * Static helpers that turn an argument into a Double where they can and otherwise leave it as
     * it was.
     */
    abstract class ValueCoercion {

        private static Object applyToList(ExpressionFunction function, List<?> list) {
            // This runs before the empty check, so an empty list becomes "" only when countsAsZero
            // is false for it.
            if (ValueUtils.countsAsZero(list)) {
                return Double.valueOf(0);
            }
            if (list.isEmpty()) {
                return "";
            }
            return applyToSingleArgument(function, list);
        }

        private static Object applyToSingleArgument(ExpressionFunction function, List<?> args) {
            // Only a one-element list whose first value is not a Boolean is passed to the function.
            // Any other list gives null.
            List<?> singleArgs = (args.size() == 1 && !(CollectionsKt.firstOrNull(args) instanceof Boolean)) ? args : null;
            if (singleArgs != null) {
                return function.apply(CollectionsKt.firstOrNull(args));
            }
            return null;
        }

        /**
         * Coerces numbers, numeric strings, lists and booleans into numeric values;
         * anything that cannot be coerced is returned unchanged.
         */
        public static Object normalize(ExpressionFunction function, Object arg) {
            // An Integer 5 becomes Double 5.0, so every number leaves here as a Double.
            if (arg instanceof Number) {
                return Double.valueOf(((Number) arg).doubleValue());
            }
            if (arg instanceof String) {
                // If toDoubleOrNull returns null, the original string drops through and is returned as
                // given.
                Double maybeDouble = StringsKt.toDoubleOrNull((String) arg);
                if (maybeDouble != null) {
                    return maybeDouble;
                }
            } else if (arg instanceof List) {
                Object listValue = applyToList(function, (List) arg);
                // A null from applyToList makes the original list itself the result.
                if (listValue != null) {
                    return listValue;
                }
            } else if (arg instanceof Boolean) {
                return BooleanValues.toNumber((Boolean) arg);
            }
            return arg;
        }
    }
}
