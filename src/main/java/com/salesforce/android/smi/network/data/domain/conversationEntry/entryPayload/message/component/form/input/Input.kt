package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/**
 * One input of a form: its [id], its [label], an optional [hintText], whether it is [required],
 * and the value the user gave it (each kind holds its own value).
 */
sealed class Input {
    abstract val id: String
    abstract val label: TitleItem
    abstract val hintText: String?
    abstract val required: Boolean

    /** The kind of an input as it is stored. */
    enum class InputType {
        TextInput,
        SelectInput,
        OptionPickerInput,
        DatePickerInput,
    }

    /** Why the value of an input can't be sent. */
    sealed class ValidationError {
        /** A required input has no value. */
        object RequiredInputMissing : ValidationError()

        /** The text is longer than the input allows. */
        data class MaximumCharacterCountExceeded(val maximumCharacterCount: Int) : ValidationError()
    }

    /** Checks the current value; null when it can be sent. */
    abstract fun validate(): ValidationError?

    /** A text field. */
    class TextInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean = false,
        val textInputType: TextInputType = TextInputType.SingleLine,
        val placeholder: String? = null,
        val prefixText: String? = null,
        val maximumCharacterCount: Int? = null,
        val textContentType: TextContentType? = null,
        val keyboardType: TextKeyboardType? = null,
    ) : Input() {
        /** The text the user entered. */
        var value: String? = null

        enum class TextInputType {
            SingleLine,
            Multiline,
        }

        enum class TextContentType {
            EmailAddress,
        }

        enum class TextKeyboardType {
            Default,
            AsciiCapable,
            NumbersAndPunctuation,
            URL,
            NumberPad,
            PhonePad,
            NamePhonePad,
            EmailAddress,
            DecimalPad,
            Twitter,
            WebSearch,
        }

        override fun validate(): ValidationError? {
            val text = value.orEmpty()
            val limit = maximumCharacterCount
            return when {
                required && text.isBlank() -> ValidationError.RequiredInputMissing
                limit != null && text.length > limit -> ValidationError.MaximumCharacterCountExceeded(limit)
                else -> null
            }
        }
    }

    /** A list of options of which one or, with [multipleSelection], several can be picked. */
    class SelectInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean = false,
        val options: List<OptionItem.TypedOptionItem.TitleOptionItem>,
        val multipleSelection: Boolean = false,
    ) : Input() {
        val optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem> get() = options

        /** The options picked. */
        var value: List<OptionItem.TypedOptionItem.TitleOptionItem> = emptyList()

        override fun validate(): ValidationError? =
            if (required && value.isEmpty()) ValidationError.RequiredInputMissing else null
    }

    /** A picker of one option, starting at [selectedOptionIndex] when it is given. */
    class OptionPickerInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean = false,
        val options: List<OptionItem.TypedOptionItem.TitleOptionItem>,
        val selectedOptionIndex: Int? = null,
    ) : Input() {
        val optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem> get() = options

        /** The option picked. */
        var value: OptionItem.TypedOptionItem.TitleOptionItem? = selectedOptionIndex?.let { options.getOrNull(it) }

        override fun validate(): ValidationError? =
            if (required && value == null) ValidationError.RequiredInputMissing else null
    }

    /** A date (or date and time) picker; the dates are text in [dateOrTimeFormat]. */
    class DatePickerInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean = false,
        val dateFormat: DateFormat = DateFormat.Date,
        val startDate: String? = null,
        val minimumDate: String? = null,
        val maximumDate: String? = null,
    ) : Input() {
        /** Whether a date or a date with its time is asked for, and the pattern of its text. */
        enum class DateFormat(val pattern: String) {
            Date("yyyy-MM-dd"),
            DateTime("yyyy-MM-dd'T'HH:mm:ss"),
        }

        /** The date picked, in [dateOrTimeFormat]. */
        var value: String? = null

        val isDateTimeValue: Boolean get() = dateFormat == DateFormat.DateTime

        val dateOrTimeFormat: String get() = dateFormat.pattern

        override fun validate(): ValidationError? =
            if (required && value.isNullOrBlank()) ValidationError.RequiredInputMissing else null
    }
}
