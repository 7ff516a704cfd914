/*
 * Stateless singleton operator that answers whether a needle occurs in a string or a list, and
 * gives false for any other container.
 */
package app.expression;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;



public final class ContainsOperator implements Operator {
    public static final ContainsOperator INSTANCE = new ContainsOperator();

    private ContainsOperator() {
    }

    @Override
    public Boolean evaluate(Object leftValue, Object rightValue) {
        Object needle = CollectionsKt.firstOrNull(ValueUtils.valuesOf(leftValue));
        Object extract = ListOperands.extract(ValueUtils.valuesOf(leftValue));
        // Text search is case sensitive and goes through String.valueOf, so a null needle is
        // looked for as "null"; lists match with equals.
        if (extract instanceof String) {
            return Boolean.valueOf(StringsKt.contains((CharSequence) extract, String.valueOf(needle), false));
        }
        if (extract instanceof List) {
            return Boolean.valueOf(((List) extract).contains(needle));
        }
        return Boolean.FALSE;
    }
}
