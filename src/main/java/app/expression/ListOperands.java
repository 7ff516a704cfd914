package app.expression;

import java.util.List;

/**
 * Picks operands out of an operator's value list.
 */
public final class ListOperands {
    private ListOperands() {
    }

    /** The second operand (the one searched or applied to), or null when there is none. */
    public static Object extract(List<?> values) {
        return values.size() > 1 ? values.get(1) : null;
    }
}
