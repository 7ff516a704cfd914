package com.jalrador.sdk2.inquiry.network.dto

import android.os.Parcelable
import app.expression.ContainsOperator
import app.talnotia.TalnoTiaTruthiness
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A component flag (hidden, disabled) as the server sends it: either a plain boolean or a rule
 * over the values of the step's components, e.g. `{"==": [{"var": "country"}, "US"]}`, that is
 * worked out each time the values change.
 */
sealed class TalnoTiaBoolean : Parcelable {

    /**
     * The flag for the current [componentParams] (component name to value). [component] is the
     * component the flag belongs to.
     */
    abstract fun getValue(componentParams: Map<String, Any?>, component: UiComponent?): Boolean

    @Parcelize
    data class Constant(val value: Boolean) : TalnoTiaBoolean() {
        override fun getValue(componentParams: Map<String, Any?>, component: UiComponent?): Boolean = value
    }

    /**
     * [rule] is the rule as read from JSON: maps, lists, strings, doubles, booleans and nulls.
     */
    @Parcelize
    data class Expression(val rule: @RawValue Any?) : TalnoTiaBoolean() {
        override fun getValue(componentParams: Map<String, Any?>, component: UiComponent?): Boolean =
            isTruthy(evaluate(rule, componentParams))
    }

    companion object {
        @FromJson
        fun fromJson(reader: JsonReader): TalnoTiaBoolean? =
            when (val value = reader.readJsonValue()) {
                null -> null
                is Boolean -> Constant(value)
                else -> Expression(value)
            }

        @ToJson
        fun toJson(writer: JsonWriter, value: TalnoTiaBoolean?) {
            when (value) {
                null -> writer.nullValue()
                is Constant -> writer.value(value.value)
                is Expression -> writer.jsonValue(value.rule)
            }
        }

        /**
         * A rule is a map of one operator to its arguments; lists are evaluated element by
         * element; anything else is a literal.
         */
        private fun evaluate(rule: Any?, data: Map<String, Any?>): Any? {
            if (rule is List<*>) return rule.map { evaluate(it, data) }
            if (rule !is Map<*, *> || rule.size != 1) return rule
            val (operator, rawArgs) = rule.entries.first()
            val args = if (rawArgs is List<*>) rawArgs else listOf(rawArgs)
            fun arg(index: Int): Any? = evaluate(args.getOrNull(index), data)
            return when (operator) {
                "var" -> lookup(data, arg(0)) ?: arg(1)
                "==" -> looseEquals(arg(0), arg(1))
                "!=" -> !looseEquals(arg(0), arg(1))
                "===" -> strictEquals(arg(0), arg(1))
                "!==" -> !strictEquals(arg(0), arg(1))
                "!" -> !isTruthy(arg(0))
                "!!" -> isTruthy(arg(0))
                // "and" and "or" stop at the first value that decides them and give that value.
                "and" -> {
                    var last: Any? = true
                    for (i in args.indices) {
                        last = arg(i)
                        if (!isTruthy(last)) break
                    }
                    last
                }
                "or" -> {
                    var last: Any? = false
                    for (i in args.indices) {
                        last = arg(i)
                        if (isTruthy(last)) break
                    }
                    last
                }
                // if/then pairs, with an optional last else.
                "if", "?:" -> {
                    var i = 0
                    while (i + 1 < args.size) {
                        if (isTruthy(arg(i))) return arg(i + 1)
                        i += 2
                    }
                    if (i < args.size) arg(i) else null
                }
                "in" -> ContainsOperator.INSTANCE.evaluate(listOf(arg(0), arg(1)), data)
                "<" -> compare(args.indices.map { arg(it) }) { it < 0 }
                "<=" -> compare(args.indices.map { arg(it) }) { it <= 0 }
                ">" -> compare(args.indices.map { arg(it) }) { it > 0 }
                ">=" -> compare(args.indices.map { arg(it) }) { it >= 0 }
                else -> null
            }
        }

        /**
         * A dotted path ("address.city") through maps and lists; an empty path is the whole data.
         */
        private fun lookup(data: Map<String, Any?>, path: Any?): Any? {
            val key = path?.let { if (it is Double && it % 1.0 == 0.0) it.toLong().toString() else it.toString() }
            if (key.isNullOrEmpty()) return data
            var current: Any? = data
            for (part in key.split('.')) {
                current = when (current) {
                    is Map<*, *> -> current[part]
                    is List<*> -> part.toIntOrNull()?.let { current.getOrNull(it) }
                    else -> null
                }
            }
            return current
        }

        private fun looseEquals(left: Any?, right: Any?): Boolean =
            strictEquals(left, right) || TalnoTiaTruthiness.lookup(left)?.contains(right) == true

        private fun strictEquals(left: Any?, right: Any?): Boolean =
            if (left is Number && right is Number) left.toDouble() == right.toDouble() else left == right

        /**
         * Each neighbouring pair must hold ("<" with three values checks the middle one lies between).
         */
        private fun compare(values: List<Any?>, holds: (Int) -> Boolean): Boolean {
            if (values.size < 2) return false
            return values.zipWithNext().all { (left, right) ->
                val leftNumber = toNumber(left)
                val rightNumber = toNumber(right)
                when {
                    leftNumber != null && rightNumber != null -> holds(leftNumber.compareTo(rightNumber))
                    left is String && right is String -> holds(left.compareTo(right))
                    else -> false
                }
            }
        }

        private fun toNumber(value: Any?): Double? = when (value) {
            is Number -> value.toDouble()
            is Boolean -> if (value) 1.0 else 0.0
            is String -> value.toDoubleOrNull()
            else -> null
        }

        private fun isTruthy(value: Any?): Boolean = when (value) {
            null -> false
            is Boolean -> value
            is Number -> value.toDouble() != 0.0
            is String -> value.isNotEmpty()
            is Collection<*> -> value.isNotEmpty()
            is Map<*, *> -> value.isNotEmpty()
            else -> true
        }
    }
}
