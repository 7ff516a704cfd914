/*
 * Renders a read-only pre-chat form field whose value is picked from a drop-down list of choice
 * values. The caller supplies the items and a starting index, and local state then tracks whether
 * the menu is open and which index is shown. Tapping a menu entry stores its index, reports the
 * index and value through onItemSelected, and closes the menu. A non-None validation error turns
 * on error styling and may add supporting error text beneath the field.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeOptions

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatValidationError
import com.salesforce.android.smi.ui.internal.screens.prechat.localizedErrorMessage

/**
 * The selectedIndex parameter only seeds the shown choice, and isEditable gates both the trailing
 * arrow icon and whether the menu can actually open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongMethod")
@Composable
internal fun FormDropdownMenu(
    modifier: Modifier = Modifier,
    isEditable: Boolean = true,
    label: String,
    items: List<ChoiceListValue>,
    validationError: PreChatErrorType = PreChatErrorType.None,
    displayValidationErrors: Boolean,
    selectedIndex: Int,
    imeOptions: ImeOptions,
    onItemSelected: (Int, ChoiceListValue) -> Unit
) {
    // The theme color scheme is read once here so every field color below comes from the same
    // palette.
    val branding = MaterialTheme.colorScheme

    // Plain remember is used here, so the open or closed state is not saved and the menu comes
    // back closed after the state is recreated.
    var expanded by remember { mutableStateOf(false) }
    // Because rememberSaveable has no keys, selectedIndex is read only on first composition. A
    // later change to it from the caller does not move the shown choice; only a menu click does.
    var selectedItem by rememberSaveable { mutableIntStateOf(selectedIndex) }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // onExpandedChange flips the flag itself rather than using the value it is given, so each
        // anchor tap toggles between open and closed.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = !expanded },
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .testTag("FORM_DROP_DOWN_MENU")
        ) {

            Column {
                // getOrNull keeps a bad index from crashing. For example, selectedIndex -1 or an
                // empty items list shows an empty field.
                val selectedValue = items.getOrNull(selectedItem)?.label ?: ""
                // The field is read-only and ignores typing. Its anchor is registered as not
                // editable, so taps open the menu instead of the keyboard.
                OutlinedTextField(
                    modifier = Modifier
                        .menuAnchor(MenuAnchorType.PrimaryNotEditable, enabled = true)
                        .fillMaxWidth(),
                    enabled = isEditable,
                    readOnly = true,
                    value = selectedValue,
                    onValueChange = {},
                    label = { Text(text = label) },
                    trailingIcon = { if (isEditable) ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                    supportingText = {
                        validationError.localizedErrorMessage()?.let { errorText ->
                            PreChatValidationError(
                                displayValidationErrors = displayValidationErrors,
                                text = errorText
                            )
                        }
                    },
                    isError = validationError != PreChatErrorType.None,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = imeOptions.keyboardType,
                        imeAction = imeOptions.imeAction
                    ),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = branding.onSurface,
                        unfocusedTextColor = branding.onSurface,
                        disabledTextColor = branding.onSurface,
                        focusedContainerColor = branding.surface,
                        unfocusedContainerColor = branding.surface,
                        errorContainerColor = branding.surface,
                        focusedBorderColor = branding.primary,
                        disabledBorderColor = branding.onSurface.copy(alpha = 0.38f),
                        errorBorderColor = branding.error,
                        focusedLabelColor = branding.primary,
                        unfocusedLabelColor = branding.onSurface,
                        disabledLabelColor = branding.onSurface,
                        errorPlaceholderColor = branding.error
                    )
                )
                // The menu opens only when the field is editable. If isEditable is false, a tap
                // can still flip expanded, but nothing shows.
                ExposedDropdownMenu(
                    modifier = Modifier.fillMaxWidth(),
                    expanded = isEditable && expanded,
                    onDismissRequest = { expanded = false },
                ) {
                    // indexOf returns the first equal entry. If two entries compare equal,
                    // clicking the second stores and reports the index of the first.
                    items.forEach { item ->
                        DropdownMenuItem(
                            text = { Text(text = item.label) },
                            onClick = {
                                selectedItem = items.indexOf(item)
                                onItemSelected(items.indexOf(item), item)
                                expanded = false
                            }
                        )
                    }
                }
            }
        }
    }
}
