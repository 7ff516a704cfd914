package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value

/**
 * A typed value of a form input.
 */
sealed interface Value {
    /** The type of a value, stored by its constant name. */
    enum class ValueType { TextValue, IntegerValue, DoubleValue, UrlValue, DateValue, DateTimeValue }

    /** A value made of other values, as a session context variable holds it (context/NamedValue). */
    sealed interface StructuredValue : Value
}
