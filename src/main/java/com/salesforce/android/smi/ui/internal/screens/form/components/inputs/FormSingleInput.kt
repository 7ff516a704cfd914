/*
 * Chooses the composable for an input by its subtype, passing the validation error through to each
 * one.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.runtime.Composable

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

@Composable
internal fun FormSingleInput(input: Input, validationError: Input.ValidationError?, onInputChanged: () -> Unit) {
    // Only text inputs receive onInputChanged, and any other subtype renders nothing.
    when (input) {
        is Input.DatePickerInput -> FormDatePickerInput(input, validationError)
        is Input.OptionPickerInput -> FormOptionPickerInput(input, validationError)
        is Input.SelectInput -> FormSelectInput(input, validationError)
        is Input.TextInput -> FormTextInput(
            textInput = input,
            validationError = validationError,
            onInputChanged = onInputChanged
        )
        else -> {}
    }
}
