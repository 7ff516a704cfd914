/*
 * Checks the rules used when expression operands are compared: how numbers, numeric strings and
 * booleans are paired, turned into truth values, matched by runtime class and normalized to
 * doubles. A local ComparisonOperands object sends toBoolean and sameTypePair back to the shared
 * helpers, while coercePair returns a tagged list so a test can see when coerceOperands hands its
 * values on to it.
 */
package app.expression

import expression.functions.ExpressionFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ExpressionRulesTest {
    /**
     * coercePair returns a marker list, so a result equal to ["pair", a, b] shows that
     * coerceOperands delegated to it instead of converting the values itself.
     */
    private val operands = object : ComparisonOperands {
        override fun toBoolean(value: Any?): Boolean? = BooleanConverter.ConverterHelpers.toBoolean(this, value)
        override fun coercePair(c1: Comparable<Any>?, c2: Comparable<Any>?): List<Any?> = listOf("pair", c1, c2)
        override fun sameTypePair(c1: Comparable<Any>?, c2: Comparable<Any>?): List<Comparable<Any>?>? =
            ComparisonOperands.ComparisonHelpers.sameTypeOperands(this, c1, c2)
    }

    /**
     * The casts let tests pass plain values to coerceOperands, which takes Comparable arguments;
     * every value passed here (Int, Long, String, Boolean) is Comparable.
     */
    @Suppress("UNCHECKED_CAST")
    private fun coerce(a: Any?, b: Any?) =
        ComparisonOperands.ComparisonHelpers.coerceOperands(operands, a as Comparable<*>?, b as Comparable<*>?)

    @Test
    fun numbersAndNumericStringsCompareAsDoubles() {
        assertEquals(listOf(2.0, 3.0), coerce(2, 3L))
        assertEquals(listOf(2.5, 3.0), coerce("2.5", 3))
        // A string that doesn't parse as a number becomes null, while its numeric partner still
        // becomes a double.
        assertEquals(listOf(null, 3.0), coerce("abc", 3))
        // With a boolean on one side, the other side becomes a truth value; "0.9" gives false by
        // the truncation rule checked in the next test.
        assertEquals(listOf(true, false), coerce(true, "0.9"))
        // Two non-numeric strings end up in coercePair, as the marker shows.
        assertEquals(listOf("pair", "a", "b"), coerce("a", "b"))
    }

    @Test
    fun truthOfNumbersIsAboveZeroAfterTruncation() {
        // 0.5 truncates to 0, which is not above zero, so it is false; the string "0.9" behaves
        // the same.
        assertEquals(false, operands.toBoolean(0.5))
        assertEquals(false, operands.toBoolean("0.9"))
        assertEquals(true, operands.toBoolean("2"))
        // A non-numeric string such as "yes" yields null rather than false.
        assertNull(operands.toBoolean("yes"))
    }

    @Test
    fun sameTypeOperandsNeedOneRuntimeClass() {
        @Suppress("UNCHECKED_CAST")
        fun comparable(value: Any?) = value as Comparable<Any>?
        assertEquals(listOf(1, 2), operands.sameTypePair(comparable(1), comparable(2)))
        // Int and Long are different runtime classes, so 1 and 2L give null even though both are
        // numbers; a null operand also gives null.
        assertNull(operands.sameTypePair(comparable(1), comparable(2L)))
        assertNull(operands.sameTypePair(comparable(1), null))
    }

    @Test
    fun normalizeTurnsNumbersNumericStringsAndBooleansIntoDoubles() {
        // apply returns its argument unchanged.
        val identity = object : ExpressionFunction {
            override fun apply(arg: Any?): Any? = arg
        }
        assertEquals(5.0, ExpressionFunction.ValueCoercion.normalize(identity, 5))
        assertEquals(2.5, ExpressionFunction.ValueCoercion.normalize(identity, "2.5"))
        assertEquals("x", ExpressionFunction.ValueCoercion.normalize(identity, "x"))
        // true normalizes to 1.0, while a non-numeric string such as "x" comes back unchanged.
        assertEquals(1.0, ExpressionFunction.ValueCoercion.normalize(identity, true))
    }
}
