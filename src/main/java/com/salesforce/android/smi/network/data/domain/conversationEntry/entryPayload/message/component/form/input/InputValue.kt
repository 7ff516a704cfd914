package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

/**
 * A value the user gave to an input of a form.
 */
sealed interface InputValue {
    /** A single value, or the options selected; stored by its constant name. */
    enum class InputValueType { SingleInputValue, SelectedOptionsInputValue }
}
