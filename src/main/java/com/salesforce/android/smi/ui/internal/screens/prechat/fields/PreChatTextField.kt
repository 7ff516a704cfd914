/*
 * Renders one pre-chat text input and keeps it in step with a PreChatField object, which it reads
 * from and writes back to directly. PreChatTextField seeds local text state from the field's
 * userInput and copies each clipped edit back into userInput. Once validation display is on, every
 * edit is revalidated and the resulting error is stored both on the field and in local state.
 * PreChatValidationError shows the localized error text only while validation display is enabled.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.prechat.getLabel
import com.salesforce.android.smi.ui.internal.screens.prechat.localizedErrorMessage

@Composable
internal fun PreChatTextField(
    modifier: Modifier = Modifier,
    preChatField: PreChatField,
    readOnly: Boolean = false,
    displayValidationErrors: Boolean = false,
    keyboardActions: KeyboardActions,
    imeOptions: ImeOptions
) {
    val colorScheme = MaterialTheme.colorScheme
    // Remembered without keys, so this is built once per composition instance and later outside
    // changes to userInput do not reset it; the cursor starts at the end, e.g. "abc" gives a
    // selection at index 3.
    var textState by remember { mutableStateOf(TextFieldValue(preChatField.userInput, TextRange(preChatField.userInput.length))) }
    // Keyed on displayValidationErrors, so switching that flag re-reads errorType from the field,
    // picking up any error stored there in the meantime.
    var errorType by remember(displayValidationErrors) { mutableStateOf(preChatField.errorType) }
    val label = preChatField.getLabel()

    Column {
        // A read-only field is always disabled, whatever isEditable says. Every edit is cut to at
        // most maxLength characters before use, e.g. pasting 120 characters with a limit of 100
        // keeps the first 100.
        OutlinedTextField(
            modifier = modifier.then(Modifier.fillMaxWidth()),
            readOnly = readOnly,
            enabled = if (readOnly) false else preChatField.isEditable,
            value = textState,
            colors = OutlinedTextFieldDefaults.colors(
                unfocusedLabelColor = colorScheme.onSurface,
                focusedLabelColor = colorScheme.primary,
                unfocusedTextColor = colorScheme.onSurface,
                focusedTextColor = colorScheme.onSurface,
                errorBorderColor = colorScheme.error,
                errorPlaceholderColor = colorScheme.error,
                focusedBorderColor = colorScheme.primary,
                disabledBorderColor = colorScheme.outline,
                disabledLabelColor = colorScheme.onSurface,
                disabledTextColor = colorScheme.onSurface,
                unfocusedContainerColor = colorScheme.surfaceBright,
                focusedContainerColor = colorScheme.surfaceBright,
                errorContainerColor = colorScheme.surfaceBright
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = imeOptions.keyboardType,
                imeAction = imeOptions.imeAction
            ),
            keyboardActions = keyboardActions,
            isError = errorType != PreChatErrorType.None,
            label = {
                Text(label)
            },
            supportingText = {
                if (!readOnly) {
                    // Holds the character count and the error message; in read-only mode neither
                    // is composed.
                    Column(Modifier.fillMaxWidth().background(Color.Transparent)) {
                        // Don't show remaining char count until user inputs 80% of the max char limit
                        if (textState.text.length.toDouble() / preChatField.maxLength >= 0.8) {
                            // Shown only once length divided by maxLength reaches 0.8, e.g. from
                            // 80 characters when maxLength is 100.
                            Text(
                                text = stringResource(R.string.pre_chat_character_count, textState.text.length, preChatField.maxLength),
                                modifier = Modifier.background(Color.Transparent).testTag("PRE_CHAT_CHAR_COUNT"),
                                textAlign = TextAlign.End,
                                style = MaterialTheme.typography.bodySmall,
                                color = when (errorType) {
                                    else -> MaterialTheme.colorScheme.onSurfaceVariant
                                }
                            )
                        }
                        // A null message means nothing is added below the count.
                        errorType.localizedErrorMessage()?.let {
                            PreChatValidationError(
                                displayValidationErrors = displayValidationErrors,
                                text = it
                            )
                        }
                    }
                }
            },
            onValueChange = {
                textState = it.copy(text = it.text.substring(0, preChatField.maxLength.coerceAtMost(it.text.length)))
                preChatField.userInput = textState.text
                if (displayValidationErrors) {
                    // Validation runs only while errors are being displayed; otherwise userInput
                    // still updates but the stored errorType keeps its last value.
                    preChatField.errorType = preChatField.validate()
                    // Copied into local state so isError and the supporting text recompose with
                    // the new result.
                    errorType = preChatField.errorType
                }
            }
        )
    }
}

@Composable
internal fun PreChatValidationError(
    modifier: Modifier = Modifier,
    displayValidationErrors: Boolean = false,
    text: String,
    color: Color = MaterialTheme.colorScheme.error,
    fontSize: TextUnit = MaterialTheme.typography.bodySmall.fontSize
) {
    // When hidden, no Text is composed at all, so no space is taken below the field.
    if (displayValidationErrors) {
        Text(text, modifier, color, fontSize)
    }
}
