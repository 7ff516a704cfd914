/*
 * Passes through the first of the left values, or null when there are none, after handing that
 * same value to an optional callback.
 */
package app.expression;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;



public final class PeekOperator implements Operator {
    private final Function1<Object, Unit> callback;

    public PeekOperator(Function1<Object, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public Object evaluate(Object leftValue, Object rightValue) {
        Object value = CollectionsKt.firstOrNull(ValueUtils.valuesOf(leftValue));
        Function1<Object, Unit> callback = this.callback;
        // A null callback is skipped, and the value comes back with no side effect.
        if (callback != null) {
            callback.invoke(value);
        }
        return value;
    }
}
