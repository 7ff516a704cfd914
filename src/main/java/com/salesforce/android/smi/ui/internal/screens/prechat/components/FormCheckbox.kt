/*
 * Renders a pre-chat form field as a checkbox with its label beside it and keeps the field's
 * userInput and errorType in step with the box. The checked state lives in remembered Compose
 * state that is seeded once from initialCheckedState, and every recomposition writes it back to
 * userInput. A toggle re-runs validate() only while validation errors are displayed, and any error
 * message is drawn below the row.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatValidationError
import com.salesforce.android.smi.ui.internal.screens.prechat.initialCheckedState
import com.salesforce.android.smi.ui.internal.screens.prechat.localizedErrorMessage
import com.salesforce.android.smi.ui.internal.screens.prechat.localizedLabel

@Composable
internal fun FormCheckbox(
    formField: FormField,
    modifier: Modifier = Modifier,
    displayValidationErrors: Boolean = false,
    readOnly: Boolean = false,
    isEditable: Boolean = true,
) {
    val brandingColors = MaterialTheme.colorScheme
    // Keyed on displayValidationErrors, so turning error display on or off drops the locally held
    // error and re-reads formField.errorType.
    var validationError by remember(displayValidationErrors) { mutableStateOf(formField.errorType) }
    // Remembered without keys, so the initial state is read only on first composition and later
    // changes to the field's stored input do not reset the box.
    var checkboxState by remember { mutableStateOf(formField.initialCheckedState()) }
    // Only a checked box counts as user input
    formField.userInput = if (checkboxState.toString() == "true") checkboxState.toString() else ""
    val label = formField.localizedLabel()

    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            checked = checkboxState,
            onCheckedChange = {
                if (isEditable) {
                    // Reached only when isEditable is true; otherwise the box keeps its state, but
                    // the validation step below still runs.
                    checkboxState = it
                    // Unchecking writes "false" here, and the recomposition after the state change
                    // then rewrites userInput to an empty string.
                    formField.userInput = it.toString()
                }
                if (displayValidationErrors) {
                    // The result is stored on the field and copied into local state so that the
                    // error message below recomposes.
                    formField.errorType = formField.validate()
                    validationError = formField.errorType
                }
            },
            modifier = modifier,
            enabled = !readOnly,
            colors = CheckboxDefaults.colors(
                uncheckedColor = brandingColors.outline,
                checkedColor = brandingColors.primary,
                disabledCheckedColor = brandingColors.onSurface.copy(alpha = 0.38f),
            ),
        )

        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurface,
        )
    }

    // A null message shows no error text; otherwise the message goes to PreChatValidationError
    // along with the display flag.
    validationError.localizedErrorMessage()?.let { errorMessage ->
        PreChatValidationError(
            displayValidationErrors = displayValidationErrors,
            text = errorMessage,
        )
    }
}
