/*
 * Renders a pre-chat choice-list field as a dropdown whose entries are the field's choices plus a
 * placeholder, sorted by order. The initial selection comes from the stored user input in
 * read-only mode, otherwise from the last default choice. Both that selection and later picks are
 * written into the field's userInput. The field is re-validated on a pick when errors are shown.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeOptions

import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.screens.prechat.components.FormDropdownMenu
import com.salesforce.android.smi.ui.internal.screens.prechat.getLabel

@Composable
internal fun PreChatSelectionField(
    modifier: Modifier = Modifier,
    readOnly: Boolean,
    preChatField: ChoiceListField,
    displayValidationErrors: Boolean = false,
    imeOptions: ImeOptions
) {
    // Keyed on displayValidationErrors, so the error is re-read from the field whenever that flag
    // flips; otherwise it only changes in onItemSelected.
    var errorType by remember(displayValidationErrors) {
        mutableStateOf(preChatField.errorType)
    }
    
    // Placeholder entry shown before the user picks a value
    val placeholderSelectionField = ChoiceListValue(
        -1,
        "",
        "",
        true,
        stringResource(id = SmiStringIds.selectionPlaceholder)
    )

    // Saveable, so it survives configuration changes and keeps the sync block below from
    // overwriting a user's pick.
    var isSelected by rememberSaveable { mutableStateOf(false) }

    var values by remember {
        val sortedChoices = preChatField.choiceList.choiceListValues + placeholderSelectionField
        mutableStateOf(sortedChoices.sortedWith { o1, o2 -> compareValues(o1.order, o2.order) })
    }

    var selectedField: ChoiceListValue? by remember {
        mutableStateOf(
            if (readOnly) {
                values.find { it.choiceListValueName == preChatField.userInput }
            } else {
                // If several choices are defaults, the one latest in sorted order wins; with none,
                // selectedField is null and userInput is left as it was.
                values.findLast { it.isDefaultValue }
            }
        )
    }

    // Until the user picks a value, keep the field's input in sync with the initially selected entry
    if (!isSelected) {
        val updateValue = selectedField?.choiceListValueName
        if (updateValue != null) {
            // Runs on every recomposition until a pick, so the field's input matches the initial
            // entry before the index below is computed.
            preChatField.userInput = updateValue
        }
    }
    
    val initialSelectedIndex = remember {
        // Gives -1 when userInput matches no entry; computed once, and only onItemSelected changes
        // it afterwards.
        mutableIntStateOf(values.indexOfFirst { it.choiceListValueName == preChatField.userInput })
    }
    
    FormDropdownMenu(
        modifier = modifier.fillMaxWidth(),
        isEditable = preChatField.isEditable && !readOnly,
        label = preChatField.getLabel(),
        items = values,
        validationError = errorType,
        displayValidationErrors = displayValidationErrors,
        selectedIndex = initialSelectedIndex.intValue,
        imeOptions = imeOptions,
        onItemSelected = { index, value ->
            initialSelectedIndex.intValue = index
            selectedField = value
            preChatField.userInput = selectedField?.choiceListValueName ?: ""
            isSelected = true
            if (displayValidationErrors) {
                // Validation happens only while errors are displayed; otherwise errorType keeps
                // its earlier value until the flag changes.
                preChatField.errorType = preChatField.validate()
                errorType = preChatField.errorType
            }
        }
    )
}
