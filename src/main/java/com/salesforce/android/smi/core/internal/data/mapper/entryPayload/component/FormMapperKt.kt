/*
 * Converts form data between the network domain types (inputs, sections, values, formats, results,
 * errors) and the stored model types, in both directions. On the way in, a FormModel's section
 * wrappers become single-input sections, and each section takes its first present choice, date or
 * text input. On the way out, domain objects become models tagged with the owning entry's
 * parentEntryId, while options, values and results get their own model rows. A typed Value is
 * stored as text plus a ValueType: toText flattens it and parseValue rebuilds it, returning null
 * when the text does not fit the type.
 */
package com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component

import form.FormFormatModel
import form.FormInputModel
import form.FormModel
import form.InputSectionModel
import form.InputSectionWrapper
import form.InputValueModel
import form.InputValueWrapper
import formresult.FormErrorModel
import formresult.FormResultModel
import formresult.RecordResultModel
import option.OptionItemModel

import com.salesforce.android.smi.common.internal.util.UriUtil
import com.salesforce.android.smi.core.internal.data.mapper.mapAll
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.RecordResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat

/** Mapping a given [com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.SelectInput]
 * to its corresponding [com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue.SelectedOptionsInputValue]. */
internal fun Input.SelectInput.toSelectedOptionsInputValue():
    InputValue.SelectedOptionsInputValue = InputValue.SelectedOptionsInputValue(
    id,
    label,
    value.map { optionItem ->
        OptionItem.SelectionsOptionItem(
            optionId = optionItem.optionId
        )
    }
)

/** Mapping a given [com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.OptionPickerInput]
 * to its corresponding [com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue.SelectedOptionsInputValue]. */
internal fun Input.OptionPickerInput.toSelectedOptionsInputValue():
    InputValue.SelectedOptionsInputValue = InputValue.SelectedOptionsInputValue(
    id,
    label,
    value?.let { listOf(OptionItem.SelectionsOptionItem(optionId = it.optionId)) } ?: emptyList()
)

/** Mapping a given [com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.DatePickerInput]
 * to its corresponding [com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue.SingleInputValue]. */
internal fun Input.DatePickerInput.toSingleInputValue():
    InputValue.SingleInputValue? = toDateValue()?.let { value ->
    InputValue.SingleInputValue(
        id,
        label,
        value
    )
}

/** Mapping a given [com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput]
 * to its corresponding [com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue.SingleInputValue]. */
internal fun Input.TextInput.toSingleInputValue():
    InputValue.SingleInputValue? = toValue()?.let { value ->
    InputValue.SingleInputValue(
        id,
        label,
        value
    )
}

/** Mapping a given [com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.DatePickerInput]
 * to its corresponding [com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value]. */
internal fun Input.DatePickerInput.toDateValue(): Value? = dateInputValue()

/** Mapping a given [com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput]
 * to its corresponding [com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value]. */
internal fun Input.TextInput.toValue(): Value? = textInputValue()

/** Mapping a given [com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.DatePickerInput]
 * to its corresponding result [com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value]. */
private fun Input.DatePickerInput.dateInputValue(): Value? =
    parseValue(value, responseValueType)

/** Mapping a given [com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput]
 * to its corresponding result [com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value]. */
private fun Input.TextInput.textInputValue(): Value? =
    parseValue(value, responseValueType)

/** Parses a raw string into a [Value] of the given type; a missing type yields a [Value.TextValue]. */
private fun parseValue(value: String?, valueType: Value.ValueType?): Value? =
    when (valueType) {
        Value.ValueType.TextValue -> value?.let { Value.TextValue(it) }
        // Non-numeric text such as "12a" gives null, not zero, so callers like toSingleInputValue
        // and toInputValues drop the value instead of inventing a number.
        Value.ValueType.IntegerValue -> value?.toIntOrNull()?.let { Value.IntegerValue(it) }
        Value.ValueType.DoubleValue -> value?.toDoubleOrNull()?.let { Value.DoubleValue(it) }
        // Unlike the other branches, the possibly null string goes straight to UriUtil.parse, and
        // a null result from it means no value.
        Value.ValueType.UrlValue -> UriUtil.parse(value)?.let { Value.UrlValue(it) }
        // Date text is kept exactly as given, and nothing here checks it against the input's
        // dateFormat or its minimum and maximum dates.
        Value.ValueType.DateValue -> value?.let { Value.DateValue(it) }
        Value.ValueType.DateTimeValue -> value?.let { Value.DateTimeValue(it) }
        else -> value?.let { Value.TextValue(it) }
    }

/** Mapping a given [InputValueModel]
 * to its corresponding result [com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value]. */
internal fun InputValueModel.toValue(): Value? =
    parseValue(value, valueType)

/** Mapping a given [com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value]
 * to its corresponding result [String]. */
internal fun Value.toText(): String =
    when (this) {
        is Value.DateTimeValue -> dateTimeValue
        is Value.DateValue -> dateValue
        is Value.DoubleValue -> "$doubleValue"
        is Value.IntegerValue -> "$integerValue"
        is Value.TextValue -> textValue
        is Value.UrlValue -> "$urlValue"
    }

/** Mapping a given [FormInputModel.ChoiceInputModel.ChoiceInputWrapper]
 * to its corresponding [Input]. */
internal fun FormInputModel.ChoiceInputModel.ChoiceInputWrapper.toChoiceInput():
    Input = with(choiceInput) {
    // Only an explicit OptionPickerInput type builds a picker, and any other input type falls
    // through to a SelectInput.
    when (inputType) {
        // Every option's optionValue is set from the choice input's localId, so all options of one
        // input carry the same optionValue text.
        Input.InputType.OptionPickerInput -> Input.OptionPickerInput(
            id = id,
            label = TitleItem.DefaultTitleItem(label),
            hintText = hintText,
            required = required,
            options = options.mapAll { optionItem -> optionItem.toTitleOptionItem(localId = choiceInput.localId) },
            selectedOptionIndex = selectedOptionIndex
        )
        else -> Input.SelectInput(
            id = id,
            label = TitleItem.DefaultTitleItem(label),
            hintText = hintText,
            required = required,
            options = options.mapAll { optionItem -> optionItem.toTitleOptionItem(localId = choiceInput.localId) },
            multipleSelection = multipleSelection
        )
    }
}

/** Mapping a given [InputSectionWrapper]
 * to its corresponding [InputSection.SingleInputSection]. */
internal fun InputSectionWrapper.toSingleInputSection(): InputSection.SingleInputSection? =
    with(inputSection) {
        // The when is used as an expression with a single branch, which compiles only because
        // SingleInputSection covers every section type.
        when (sectionType) {
            InputSection.SectionType.SingleInputSection -> {
                // Precedence is choice, then date, then text, so a wrapper holding both a choice
                // and a text input yields only the choice input. With choiceInput null and
                // dateInput set, the section gets a DatePickerInput.
                val input = choiceInput?.toChoiceInput()
                    ?: dateInput?.toDatePickerInput()
                    ?: textInput?.toTextInput()
                // When none of the three inputs is present, the section is null, and
                // toInputsFormat filters it out.
                input?.let { inputValue ->
                    InputSection.SingleInputSection(
                        input = inputValue,
                        nextSectionInputId = nextSectionInputId,
                        submitForm = submitForm
                    )
                }
            }
        }
    }

/**
 * The option's own index is not stored here, and optionValue holds the owning input's localId. A
 * null title becomes an empty title, so the title item always has text.
 */
internal fun OptionItemModel.toTitleOptionItem(localId: Long): OptionItem.TypedOptionItem.TitleOptionItem =
    OptionItem.TypedOptionItem.TitleOptionItem(
        optionId = optionId,
        optionValue = localId.toString(),
        titleItem = TitleItem.DefaultTitleItem(
            title = title.orEmpty()
        )
    )

/**
 * The form's title and subtitle become the title item and the message title item, and tasks are
 * left empty. Sections without any input are dropped, so formInputs can hold fewer entries than
 * inputSections.
 */
internal fun FormModel.toInputsFormat(): FormFormat.InputsFormat =
    FormFormat.InputsFormat(
        formTitle = TitleItem.DefaultTitleItem(
            title = formFormat.title
        ),
        message = TitleItem.DefaultTitleItem(
            title = formFormat.subtitle
        ),
        formInputs = inputSections.mapAll { it.toSingleInputSection() }.filterNotNull(),
        tasks = emptyList()
    )

/**
 * Field-for-field copy of the stored date input, with the label text wrapped in a
 * DefaultTitleItem. The reverse mapping is the DatePickerInput branch of toFormInputModel.
 */
internal fun FormInputModel.DateInputModel.toDatePickerInput(): Input.DatePickerInput =
    Input.DatePickerInput(
        id = id,
        label = TitleItem.DefaultTitleItem(label),
        hintText = hintText,
        required = required,
        dateFormat = dateFormat,
        startDate = startDate,
        minimumDate = minimumDate,
        maximumDate = maximumDate
    )

/**
 * Field-for-field copy of the stored text input, with the label text wrapped in a
 * DefaultTitleItem. The reverse mapping is the TextInput branch of toFormInputModel.
 */
internal fun FormInputModel.TextInputModel.toTextInput(): Input.TextInput =
    Input.TextInput(
        id = id,
        label = TitleItem.DefaultTitleItem(label),
        hintText = hintText,
        required = required,
        textInputType = textInputType,
        placeholder = placeholder,
        prefixText = prefixText,
        maximumCharacterCount = maximumCharacterCount,
        textContentType = textContentType,
        keyboardType = keyboardType
    )

/**
 * Only the title text and the message text are stored, and toInputsFormat wraps them back into
 * title items.
 */
internal fun FormFormat.toFormFormatModel(parentEntryId: String): FormFormatModel =
    when (this) {
        is FormFormat.InputsFormat -> {
            FormFormatModel(
                parentEntryId = parentEntryId,
                title = formTitle.title,
                subtitle = message.title
            )
        }
    }

/**
 * Only the section's link to the next input and its submit flag are stored here. The section's
 * input is mapped separately through toFormInputModel.
 */
internal fun InputSection.toInputSectionModel(parentEntryId: String): InputSectionModel =
    when (this) {
        is InputSection.SingleInputSection -> {
            InputSectionModel(
                parentEntryId = parentEntryId,
                nextSectionInputId = nextSectionInputId,
                submitForm = submitForm
            )
        }
    }

/**
 * The caller supplies localId to tie the input model to its stored row. Option lists are not part
 * of these models and go through toOptionItemModels.
 */
internal fun Input.toFormInputModel(localId: Long): FormInputModel =
    when (this) {
        is Input.SelectInput -> {
            // The selection mode is kept, but no inputType is passed, unlike the OptionPickerInput
            // branch below.
            FormInputModel.ChoiceInputModel(
                localId = localId,
                id = id,
                label = label.title,
                hintText = hintText,
                required = required,
                multipleSelection = multipleSelection
            )
        }
        is Input.TextInput -> {
            FormInputModel.TextInputModel(
                localId = localId,
                id = id,
                label = label.title,
                hintText = hintText,
                required = required,
                textInputType = textInputType,
                placeholder = placeholder,
                prefixText = prefixText,
                maximumCharacterCount = maximumCharacterCount,
                textContentType = textContentType,
                keyboardType = keyboardType
            )
        }
        is Input.OptionPickerInput -> {
            // Recording inputType as OptionPickerInput lets toChoiceInput take its picker branch
            // when the model is read back. A picker is stored as a choice input that allows only
            // one selection, and its selectedOptionIndex is kept.
            FormInputModel.ChoiceInputModel(
                localId = localId,
                id = id,
                label = label.title,
                hintText = hintText,
                required = required,
                multipleSelection = false,
                selectedOptionIndex = selectedOptionIndex,
                inputType = Input.InputType.OptionPickerInput
            )
        }
        is Input.DatePickerInput -> {
            // The date format, start date and date bounds are copied unchanged, and
            // toDatePickerInput restores them.
            FormInputModel.DateInputModel(
                localId = localId,
                id = id,
                label = label.title,
                hintText = hintText,
                required = required,
                dateFormat = dateFormat,
                startDate = startDate,
                minimumDate = minimumDate,
                maximumDate = maximumDate
            )
        }
    }

/**
 * Label text is unwrapped from its title item, and a missing label is stored as null.
 */
internal fun InputValue.toInputValueModel(parentEntryId: String): InputValueModel =
    when (this) {
        is InputValue.SelectedOptionsInputValue -> {
            // Selected options carry no single value, so valueType and value stay null.
            // toInputValues rebuilds the selections from the wrapper's selectedOptions.
            InputValueModel(
                parentEntryId = parentEntryId,
                inputValueType = inputValueType,
                inputId = inputId,
                inputLabel = inputlabel?.title,
                valueType = null,
                value = null
            )
        }
        is InputValue.SingleInputValue -> {
            // The value is stored as its type plus its text. For example, IntegerValue(42) is
            // stored as type IntegerValue with text "42", and InputValueModel.toValue parses that
            // back to 42.
            InputValueModel(
                parentEntryId = parentEntryId,
                inputValueType = inputValueType,
                inputId = inputId,
                inputLabel = inputlabel?.title,
                valueType = value.valueType,
                value = value.toText()
            )
        }
    }

/**
 * index counts positions in the whole list, including skipped items. For [title, selection,
 * title], the two stored models get optionIndex 0 and 2, so the gap shows where a non-title item
 * was.
 */
internal fun List<OptionItem>.toOptionItemModels(parentId: String): List<OptionItemModel> =
    mapIndexed { index, optionItem ->
        when (optionItem) {
            is OptionItem.TypedOptionItem.TitleOptionItem -> {
                // Only title options are stored, and every model is marked as belonging to an
                // inputs form format.
                OptionItemModel(
                    optionId = optionItem.optionId,
                    title = optionItem.titleItem.title,
                    parentFormFormatType = FormFormat.FormFormatType.Inputs,
                    optionIndex = index,
                    parentId = parentId
                )
            }
            else -> null
        }
    }.filterNotNull()

/**
 * The form title's text becomes the result message, and the result type is fixed to a form inputs
 * response.
 */
internal fun FormResponseFormat.InputsFormResponseFormat.toFormResultModel(parentEntryId: String) =
    FormResultModel(
        parentEntryId = parentEntryId,
        resultType = FormResult.FormResultType.FormInputsResponse,
        resultMessage = formTitle.title
    )

/**
 * Copies the record result under its parent entry, with isCreated stored as created, and
 * toRecordResults maps it back.
 */
internal fun RecordResult.toRecordResultModel(parentEntryId: String) =
    RecordResultModel(
        parentEntryId = parentEntryId,
        recordReferenceId = recordReferenceId,
        created = isCreated,
        resultMessage = resultMessage
    )

/**
 * Copies the error's type, message and code under its parent entry, and toFormErrors maps the
 * model back.
 */
internal fun FormError.toFormErrorModel(parentEntryId: String) =
    FormErrorModel(
        parentEntryId = parentEntryId,
        errorType = errorType,
        errorMessage = errorMessage,
        errorCode = errorCode
    )

/**
 * A null list gives an empty list. An entry is dropped only when its single value text cannot be
 * parsed for its stored type.
 */
internal fun List<InputValueWrapper>?.toInputValues(): List<InputValue> =
    this?.mapNotNull { inputValueWrapper ->
        when (inputValueWrapper.inputValue.inputValueType) {
            InputValue.InputValueType.SelectedOptionsInputValue -> {
                val inputValue = inputValueWrapper.inputValue
                // Only optionId is restored for each selection, so any option title is not rebuilt
                // here.
                InputValue.SelectedOptionsInputValue(
                    inputId = inputValue.inputId,
                    inputlabel = inputValue.inputLabel?.let { TitleItem.DefaultTitleItem(it) },
                    selectedOptions = inputValueWrapper.selectedOptions.map {
                        OptionItem.SelectionsOptionItem(
                            optionId = it.optionId
                        )
                    }
                )
            }
            // For example, a stored IntegerValue type with text "x1" parses to null, and that
            // input is left out of the result.
            InputValue.InputValueType.SingleInputValue -> {
                inputValueWrapper.inputValue.toValue()?.let { value ->
                    InputValue.SingleInputValue(
                        inputId = inputValueWrapper.inputValue.inputId,
                        inputlabel = inputValueWrapper.inputValue.inputLabel?.let { TitleItem.DefaultTitleItem(it) },
                        value = value
                    )
                }
            }
        }
    }.orEmpty()

/**
 * A null list gives an empty list, and each model maps back field for field to the error fromed by
 * toFormErrorModel.
 */
internal fun List<FormErrorModel>?.toFormErrors(): List<FormError> =
    this?.mapAll { formErrorModel ->
        with(formErrorModel) {
            FormError(
                errorType = errorType,
                errorMessage = errorMessage,
                errorCode = errorCode
            )
        }
    }.orEmpty()

/**
 * A null list gives an empty list, and created maps back to isCreated, reversing
 * toRecordResultModel.
 */
internal fun List<RecordResultModel>?.toRecordResults(): List<RecordResult> =
    this?.mapAll { recordResultModel ->
        with(recordResultModel) {
            RecordResult(
                recordReferenceId = recordReferenceId,
                isCreated = created,
                resultMessage = resultMessage
            )
        }
    }.orEmpty()
