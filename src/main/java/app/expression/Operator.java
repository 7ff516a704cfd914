package app.expression;

/**
 * An expression operator: takes its operands (the left one usually a list of values) and gives the
 * result.
 */
public interface Operator {
    Object evaluate(Object leftValue, Object rightValue);
}
