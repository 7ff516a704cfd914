/*
 * Keeps an option picker's selection in remembered state and mirrors it into the input's value
 * each time it composes, so a tap is written back on the next recomposition.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
fun FormOptionPickerInput(optionPickerInput: Input.OptionPickerInput, validationError: Input.ValidationError?) {
    // Keyed on the input's id, so a different input starts again from its own value while the same
    // id keeps the local choice.
    var selectedItem by remember(optionPickerInput.id) { mutableStateOf(optionPickerInput.value) }
    // Also copies null after a toggle-off, clearing the input's value.
    optionPickerInput.value = selectedItem

    FormOptionPicker(
        optionItems = optionPickerInput.optionItems,
        selectedOptionItem = selectedItem,
        validationError = validationError,
        icon = MaterialTheme.icons.chevronDown,
        onItemSelected = {
            // Selecting the already selected item clears the selection
            selectedItem = if (selectedItem == it) null else it
        }
    )
}
