/*
 * Places a pre-chat field's checkbox in a full-width column aligned to the top start. The caller's
 * modifier goes to the column, and the checkbox's read-only and editable flags come from the
 * field.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.internal.screens.prechat.components.FormCheckbox

@Composable
internal fun PreChatCheckboxField(
    modifier: Modifier = Modifier,
    preChatField: PreChatField,
    readOnly: Boolean = false,
    displayValidationErrors: Boolean = false,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A field that is not editable is forced read-only, which disables the box, so a box can
        // be toggled only when the field is editable and the form is not read-only.
        FormCheckbox(
            formField = preChatField,
            displayValidationErrors = displayValidationErrors,
            readOnly = readOnly || !preChatField.isEditable,
            isEditable = preChatField.isEditable,
        )
    }
}
