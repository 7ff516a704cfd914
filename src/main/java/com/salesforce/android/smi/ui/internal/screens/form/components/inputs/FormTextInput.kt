/*
 * Renders one form text field in Compose that edits a TextInput model in place. Typed text is held
 * in remembered state keyed by the input's id, written back to textInput.value on each
 * recomposition, and clipped to maximumCharacterCount before it is stored. Required inputs get a
 * formatted label, a validation error switches the field to error styling and shows its message,
 * and a character counter appears near the limit. The keyboard comes from mapKeyboardType, and
 * onInputChanged fires after each edit so the caller can react to the new value.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextInputType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.ValidationError
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.screens.form.validation.errorMessage

@Composable
@Suppress("LongMethod")
internal fun FormTextInput(
    modifier: Modifier = Modifier,
    textInput: TextInput,
    validationError: ValidationError?,
    onInputChanged: () -> Unit,
) {
    // State is keyed on textInput.id, so a different input resets the field while recompositions
    // of the same input keep text and cursor; the cursor starts at the end of any existing value,
    // e.g. "abc" gives TextRange(3).
    val textState = remember(textInput.id) {
        mutableStateOf(TextFieldValue(textInput.value ?: "", TextRange(textInput.value?.length ?: 0)))
    }

    // onValueChange only updates textState, so the model picks up new text here, on the
    // recomposition that the state change triggers, keeping textInput.value in step with what is
    // shown.
    textInput.value = textState.value.text

    // Any type other than Multiline, including null, gives a single-line field.
    val singleLine = textInput.textInputType != TextInputType.Multiline
    // required is nullable, so only an explicit true adds the required marker through the format
    // resource; false and null show the bare title.
    val label = if (textInput.required == true) {
        stringResource(R.string.form_required_label, textInput.label.title)
    } else {
        textInput.label.title
    }

    OutlinedTextField(
        modifier = modifier
            .fillMaxWidth(),
        value = textState.value,
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = mapKeyboardType(textInput.keyboardType)),
        isError = validationError != null,
        singleLine = singleLine,
        label = {
            Text(
                label,
            )
        },
        placeholder = {
            textInput.placeholder?.let { placeholder ->
                Text(placeholder)
            }
        },
        prefix = {
            textInput.prefixText?.let { prefixText ->
                Text(prefixText)
            }
        },
        supportingText = {
            Row(modifier = Modifier.fillMaxWidth()) {
                // weight(1f) gives the error text the remaining width so the counter sits at the
                // end; with no error the text is empty but still takes that space.
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = validationError.errorMessage(LocalContext.current) ?: "",
                )
                // The character counter only appears once 80% of the limit is used.
                val characterCountBoundary = 0.80
                // The ratio uses the current text length over the limit: with a limit of 100, 79
                // characters gives 0.79 and no counter, while 80 gives 0.80 and shows it. A null
                // limit never shows the counter.
                val characterCountValue = textInput.maximumCharacterCount?.toInt()?.takeIf {
                    (textState.value.text.length.toDouble() / it) >= characterCountBoundary
                }
                characterCountValue?.let { maxCharacters ->
                    Text(
                        text = stringResource(
                            R.string.form_character_count,
                            textState.value.text.length,
                            maxCharacters,
                        ),
                        color = when (validationError != null) {
                            // The counter turns the error colour whenever any validation error is
                            // present, not only one about length.
                            true -> MaterialTheme.colorScheme.error
                            false -> MaterialTheme
                                .branding
                                .form
                                .secondary
                        },
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        },
        onValueChange = { newValue ->
            // Clip the entered text to the maximum character count.
            val processedValue = textInput.maximumCharacterCount?.let { count ->
                val maxIndex = count.toInt()
                // Keeps only the first count characters, e.g. a limit of 5 and pasted "abcdefg"
                // stores "abcde"; text already within the limit passes through unchanged.
                val clippedString = newValue.text.substring(
                    0,
                    if (maxIndex <= newValue.text.length) {
                        maxIndex
                    } else {
                        newValue.text.length
                    },
                )
                // copy keeps the rest of newValue, such as its selection and composition, and
                // replaces only the text.
                newValue.copy(text = clippedString)
            } ?: newValue

            textState.value = processedValue
            onInputChanged()
        },
        colors = OutlinedTextFieldDefaults.colors(
            unfocusedLabelColor = MaterialTheme.branding.form.label,
            focusedLabelColor = MaterialTheme.branding.form.label,
            unfocusedTextColor = MaterialTheme.branding.form.body,
            focusedTextColor = MaterialTheme.branding.form.body,
            errorBorderColor = MaterialTheme.branding.form.error,
            unfocusedBorderColor = MaterialTheme.branding.form.unfocusedBorder,
            focusedBorderColor = MaterialTheme.branding.form.focusedBorder,
        ),
    )
}

/**
 * A null keyboard type and variants with no direct Compose equivalent (NamePhonePad, Twitter,
 * WebSearch) fall back to plain text; NumbersAndPunctuation and DecimalPad both map to Decimal.
 */
private fun mapKeyboardType(type: TextInput.TextKeyboardType?): KeyboardType {
    return when (type) {
        null -> KeyboardType.Text
        TextInput.TextKeyboardType.Default -> KeyboardType.Text
        TextInput.TextKeyboardType.AsciiCapable -> KeyboardType.Ascii
        TextInput.TextKeyboardType.NumbersAndPunctuation -> KeyboardType.Decimal
        TextInput.TextKeyboardType.URL -> KeyboardType.Uri
        TextInput.TextKeyboardType.NumberPad -> KeyboardType.Number
        TextInput.TextKeyboardType.PhonePad -> KeyboardType.Phone
        TextInput.TextKeyboardType.NamePhonePad -> KeyboardType.Text
        TextInput.TextKeyboardType.EmailAddress -> KeyboardType.Email
        TextInput.TextKeyboardType.DecimalPad -> KeyboardType.Decimal
        TextInput.TextKeyboardType.Twitter -> KeyboardType.Text
        TextInput.TextKeyboardType.WebSearch -> KeyboardType.Text
    }
}
