package expression.functions

/**
 * A value boxed once more, as an expression hands it on; two wrappers are equal when their values
 * are.
 */
data class ValueWrapper(val value: Any?)
