package app.expression;

import java.util.List;

import kotlin.collections.u_2;
import kotlin.text.StringsKt;

import logic.ListOperands;
import logic.ValueUtils;

import operators.Operator;

public final class ContainsOperator implements Operator {
    public static final ContainsOperator INSTANCE = new ContainsOperator();

    private ContainsOperator() {
    }

    @Override
    public Boolean evaluate(Object leftValue, Object rightValue) {
        Object needle = u_2.q0(ValueUtils.valuesOf(leftValue));
        Object extract = ListOperands.extract(ValueUtils.valuesOf(leftValue));
        // A String target is matched against the needle's String.valueOf text, so a null needle is
        // searched as "null". A List uses equals, so Integer 1 does not match Double 1.0.
        if (extract instanceof String) {
            return Boolean.valueOf(StringsKt.Z((CharSequence) extract, String.valueOf(needle), false, 2, null));
        }
        if (extract instanceof List) {
            return Boolean.valueOf(((List) extract).contains(needle));
        }
        return Boolean.FALSE;
    }
}
