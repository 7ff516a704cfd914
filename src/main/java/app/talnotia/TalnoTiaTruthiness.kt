package app.talnotia

import expression.functions.ValueWrapper

/**
 * Holds a table of TalnoTia values and the values each one is considered equal to.
 */
object TalnoTiaTruthiness {

    /**
     * A keyed mapping of values and their equivalents.
     */
    private val equivalenceTable: Map<Any?, List<Any?>> = mapOf(
        true to listOf(true, *1.toArgsFromInt()),
        (false) to listOf(false, *0.toArgsFromInt(), "", emptyList<Any?>(), ValueWrapper(emptyList<Any?>()), ValueWrapper(""), ValueWrapper(null)),
        (1) to listOf(true, *1.toArgsFromInt()),
        (0) to listOf(false, *0.toArgsFromInt(), "", emptyList<Any?>(), ValueWrapper(emptyList<Any?>()), ValueWrapper(""), ValueWrapper(null)),
        ("true") to listOf("true"),
        ("false") to listOf("false"),
        ("1") to listOf(true, 1, 1.0, "1", ValueWrapper(1), ValueWrapper(1.0), ValueWrapper("1")),
        ("0") to listOf(false, 0, 0.0, "0", ValueWrapper(0), ValueWrapper(0.0), ValueWrapper("0")),
        ("") to listOf(false, 0, "", emptyList<Any?>(), ValueWrapper(emptyList<Any?>()), ValueWrapper(""), ValueWrapper(null)),
        (null) to listOf(null),
        (emptyList<Any?>()) to listOf(false, 0, 0.0, ""),
        (ValueWrapper(null)) to listOf(false, 0, 0.0, ""),
        (ValueWrapper("")) to listOf(false, 0, 0.0, ""),
        (ValueWrapper(emptyList<Any?>())) to listOf(false, 0, 0.0, ""),
        (ValueWrapper(0)) to listOf(false, 0, 0.0, "0"),
        (ValueWrapper(1)) to listOf(true, 1, 1.0, "1"),
        (ValueWrapper("1")) to listOf(true, 1, 1.0, "1"),
        (ValueWrapper("0")) to listOf(false, 0, 0.0, "0"),
        (ValueWrapper(0.0)) to listOf(false, 0, 0.0, "0"),
        (ValueWrapper(1.0)) to listOf(true, 1, 1.0, "1"),
        (ValueWrapper("1.0")) to listOf(true, 1, 1.0),
        (ValueWrapper("0.0")) to listOf(false, 0, 0.0),
        (1.0) to listOf(1.0, ValueWrapper(1.0), ValueWrapper(1), ValueWrapper("1.0"), "1", 1, true, "1.0"),
        ("1.0") to listOf("1.0", 1.0, 1, true),
        (0.0) to listOf(*0.0.toArgsFromDouble(), false, emptyList<Any?>(), ValueWrapper(emptyList<Any?>())),
        ("0.0") to listOf("0.0", 0.0, 0, false)
    )

    /**
     * Returns the values equivalent to the given one, or null if it is not in the table.
     */
    fun lookup(value: Any?): List<Any?>? = equivalenceTable[value]

    /**
     * Expands a double into itself, its int value, their strings and wrapped forms of all these.
     */
    private fun Double.toArgsFromDouble() = listOf(this).toIntList().toStringList().wrapEach().toTypedArray()

    /**
     * Expands an int into itself, its double value, their strings and wrapped forms of all these.
     */
    private fun Int.toArgsFromInt() = listOf(this).toDoubleList().toStringList().wrapEach().toTypedArray()

    /**
     * Appends a wrapped copy of each value.
     */
    private fun List<Any?>.wrapEach() = plus(map { ValueWrapper(it) })

    /**
     * Each helper keeps the originals and appends one converted copy per element, so the list
     * doubles in size. A non-Number element throws ClassCastException. For 1: [1] becomes [1,
     * 1.0], then [1, 1.0, "1", "1.0"], and wrapEach adds the four wrapped forms.
     */
    private fun List<Any?>.toDoubleList() = plus(map { a -> (a as Number).toDouble() })

    /**
     * For 0.0: [0.0] becomes [0.0, 0], and the string step then adds "0.0" and "0".
     */
    private fun List<Any?>.toIntList() = plus(map { a -> (a as Number).toInt() })

    /**
     * Number.toString keeps the kind: 1 gives "1" but 1.0 gives "1.0", so both spellings are
     * listed.
     */
    private fun List<Any?>.toStringList() = plus(map { a -> (a as Number).toString() })
}
