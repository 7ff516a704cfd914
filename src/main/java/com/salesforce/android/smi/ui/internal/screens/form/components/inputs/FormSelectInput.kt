/*
 * Renders a select-type form input as an option picker and keeps the chosen options in sync with
 * the input model. A remembered list holds the selection across recompositions, and each
 * composition writes that list back into the input's value. Tapping an option toggles it: in
 * multiple-selection mode it is added or removed, and in single-selection mode it replaces
 * whatever was chosen before.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.painter.Painter

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun FormSelectInput(selectInput: Input.SelectInput, validationError: Input.ValidationError?) {
    // Keyed on the input id, so a different input starts again from its own stored value.
    var selectedInput: List<OptionItem.TypedOptionItem.TitleOptionItem> by remember(selectInput.id) {
        mutableStateOf(selectInput.value)
    }

    // Writing back on every composition means the model always matches what the picker shows.
    selectInput.value = selectedInput

    val icon: Painter = selectInput.multipleSelection.run {
        when (this@run) {
            true -> MaterialTheme.icons.check
            false -> MaterialTheme.icons.check
        }
    }

    FormOptionPicker(
        selectInput.optionItems,
        selectedInput,
        validationError,
        icon
    ) { selectedOption ->
        val updatedList = selectInput.value.toMutableList()

        with(selectInput) {
            // Example: single selection [A], tap B gives [B], then tapping B again gives []; with
            // multiple selection, tapping B on [A] gives [A, B].
            updatedList.indexOfFirst { it.optionId == selectedOption.optionId }.also { optionIndex ->
                when (optionIndex) {
                    -1 -> when (multipleSelection) {
                        true -> updatedList.add(selectedOption)
                        false -> {
                            updatedList.clear()
                            updatedList.add(selectedOption)
                        }
                    }
                    else -> updatedList.removeAt(optionIndex)
                }

                // Assigning a new list triggers recomposition, which then copies it into
                // selectInput.value.
                selectedInput = updatedList
            }
        }
    }
}
