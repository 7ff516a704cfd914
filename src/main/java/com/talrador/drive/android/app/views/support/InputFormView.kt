/*
 * Builds a support form inside an alert-style layout. setInput turns each SupportInput into a
 * horizontal row, with an optional icon and then a text field, a date field or a drop-down, adds
 * it to funContainer and records the input in inputs. Each row stores its generated view ids in
 * idMap under the input's name plus "-input" or "-layout". findInputView, showInputError, the
 * character-limit check and getValidatedInputs all find fields again through those keys.
 * getValidatedInputs reads every recorded field into a map keyed by request names, and the
 * remaining setters fill the layout's texts and buttons.
 */
package com.talrador.drive.android.app.views.support

import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.binding.AlertDialogBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.SupportInput
import com.talrador.drive.android.app.utils.ViewUtils
import java.util.Calendar

class InputFormView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : LinearLayoutCompat(context, attrs) {
        // Assigned in initialize from init, so it is ready once the constructor returns;
        // CharacterLimitWatcher reaches secondaryButton through it.
        lateinit var binding: AlertDialogBinding

        // Holds inputs in the order setInput received them, and that order drives
        // getValidatedInputs and how the name parts are joined.
        var inputs: ArrayList<SupportInput> = ArrayList()

        // Keys look like "<Name>-input" and "<Name>-layout"; a second input with the same Name
        // overwrites the earlier ids, so lookups find only the latest row.
        var idMap: HashMap<String, Int> = HashMap()

        init {
            initialize()
        }

        private fun initialize() {
            // Inflated without attaching, then added explicitly below so this view's own padding
            // and layout params apply around it.
            binding =
                AlertDialogBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    false
                )

            val padding = ViewUtils.dpToPx(context, 16f)
            setPadding(padding, padding, padding, padding)

            layoutParams =
                LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

            addView(binding.root)
        }

        fun hideKeyboard() {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            // Clearing focus takes it off the focused child, which fires a text row's focus
            // listener and can blank a whitespace-only field.
            clearFocus()
        }

        fun findInputView(
            name: SupportInput.Name,
            suffix: String = "-input"
        ): View? {
            // With Name.REASON and the default suffix the key is "REASON-input"; the result is
            // null when that key was never registered or no descendant has the id.
            idMap["${name.name}$suffix"]?.let { inputID ->
                return findViewById(inputID)
            }
            return null
        }

        fun createDatePickerRow(input: SupportInput): View {
            val rowLayout = getLayoutContainer()

            // The dialog opens on the current day as read when the row is built, not when it is
            // shown.
            val calendar = Calendar.getInstance()

            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            val textInputLayout =
                TextInputLayout(context, null, R.style.FormTextInputLayout).apply {
                    layoutParams = rowLayout.layoutParams
                    defaultHintTextColor = ContextCompat.getColorStateList(context, R.color.grey_31)
                    hintTextColor = ContextCompat.getColorStateList(context, R.color.white)
                    id =
                        View.generateViewId().apply {
                            idMap["${input.name.name}-layout"] = this
                        }
                }

            val editTextInput =
                TextInputEditText(context).apply {
                    backgroundTintList = ContextCompat.getColorStateList(context, R.color.grey_4)
                    setTextColor(ContextCompat.getColor(context, R.color.white_90))
                    hint = input.placeHolder
                    id =
                        View.generateViewId().apply {
                            idMap["${input.name.name}-input"] = this
                        }
                    // Not focusable, so a tap reaches the click listener and opens the dialog
                    // instead of the keyboard.
                    isFocusable = false
                }

            // The callback's month is zero-based, hence the +1, and the text is month-day-year
            // without zero padding, so month 0 and day 7 give "1-7-" followed by the year.
            val dpd =
                DatePickerDialog(
                    context,
                    R.style.DatePickerTheme,
                    { _, year, month, dayOfMonth ->
                        editTextInput.setText("${month + 1}-$dayOfMonth-$year")
                    },
                    year,
                    month,
                    day
                )

            // Clears any error set by showInputError and hides the keyboard before the dialog
            // appears.
            editTextInput.setOnClickListener {
                textInputLayout.error = null
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                clearFocus()
                dpd.show()
            }

            textInputLayout.addView(editTextInput)

            input.image?.let {
                rowLayout.addView(createIcon(it.drawableRes))
            }
            rowLayout.addView(textInputLayout)
            return rowLayout
        }

        fun createTextRow(input: SupportInput): View {
            val rowLayout = getLayoutContainer()
            val textInputLayout =
                TextInputLayout(context, null, R.style.FormTextInputLayout).apply {
                    layoutParams = rowLayout.layoutParams
                    defaultHintTextColor = ContextCompat.getColorStateList(context, R.color.grey_31)
                    hintTextColor = ContextCompat.getColorStateList(context, R.color.white)
                    id =
                        View.generateViewId().apply {
                            idMap["${input.name.name}-layout"] = this
                        }
                }
            val editTextInput =
                TextInputEditText(context).apply {
                    hint = input.placeHolder
                    this.id = View.generateViewId()
                    backgroundTintList = ContextCompat.getColorStateList(context, R.color.grey_4)
                    setTextColor(ContextCompat.getColor(context, R.color.white_90))
                    // Gaining focus clears the row's error; losing focus with only whitespace,
                    // such as "   ", empties the field so it reads as "".
                    setOnFocusChangeListener { view, hasFocus ->
                        if (hasFocus) {
                            textInputLayout.error = null
                        } else if (view is TextInputEditText && view.text.toString().isBlank()) {
                            view.setText("")
                        }
                    }

                    // Each text row gets its own watcher, but all watchers write to the same
                    // shared button.
                    addTextChangedListener(CharacterLimitWatcher(this, this@InputFormView))
                    // The id is registered after the watcher is attached, so the watcher's rescan
                    // can find this field once the row is in the hierarchy.
                    idMap["${input.name.name}-input"] = id
                }

            textInputLayout.addView(editTextInput)
            input.image?.let {
                // INVISIBLE still takes the icon's width and margin, so a BLANK row's field lines
                // up with rows that show an icon.
                val visibility = if (input.image == SupportInput.Image.BLANK) View.INVISIBLE else View.VISIBLE

                rowLayout.addView(createIcon(it.drawableRes, visibility))
            }
            rowLayout.addView(textInputLayout)
            return rowLayout
        }

        // Only onTextChanged acts; the other two callbacks are required by TextWatcher and left
        // empty.
        class CharacterLimitWatcher(private val editText: TextInputEditText, private val inputForm: InputFormView) : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // This checks the field's own text rather than s. The negative button is shared by
                // every text row, so it stays disabled while any row is over 400 characters.
                if ((editText.text?.length ?: 0) > 400) {
                    // The limit is strict, so 400 characters pass and the 401st shows the error
                    // and disables the button.
                    editText.error = "Reason must not exceed 400 characters."
                    inputForm.binding.secondaryButton.isEnabled = false
                } else {
                    editText.error = null
                    // An INPUT row whose view cannot be found, or is not a TextInputEditText,
                    // counts as length 0 and never blocks the button.
                    inputForm.binding.secondaryButton.isEnabled = inputForm.inputs.none {
                        it.type == SupportInput.Type.INPUT &&
                            ((inputForm.findInputView(it.name) as? TextInputEditText)?.text?.length ?: 0) > 400
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }

        fun createPickerRow(input: SupportInput): View {
            val rowLayout = getLayoutContainer()
            val textInputLayout =
                TextInputLayout(context, null, R.style.PickerTextInputLayout).apply {
                    layoutParams = rowLayout.layoutParams
                    defaultHintTextColor = ContextCompat.getColorStateList(context, R.color.grey_31)
                    hintTextColor = ContextCompat.getColorStateList(context, R.color.white)
                    id =
                        View.generateViewId().apply {
                            idMap["${input.name.name}-layout"] = this
                        }
                }

            // The drop-down shows each option's name; for IDENTITY, getValidatedInputs maps the
            // chosen text back through getOptionValue.
            val options = ArrayList<String>()
            for (option in input.options) {
                options.add(option.name)
            }

            val adapter =
                ArrayAdapter(
                    context,
                    R.layout.drop_list_item,
                    options
                )
            val spinner =
                AutoCompleteTextView(context).apply {
                    layoutParams = rowLayout.layoutParams
                    setAdapter(adapter)
                    hint = input.placeHolder
                    // Not focusable, so taps open the full drop-down list through the click
                    // listener and no typing filters it.
                    isFocusable = false
                    backgroundTintList = ContextCompat.getColorStateList(context, R.color.grey_4)
                    setTextColor(ContextCompat.getColor(context, R.color.white_90))
                    setOnClickListener {
                        textInputLayout.error = null
                        this@apply.showDropDown()
                    }
                    this.id = View.generateViewId()
                    idMap["${input.name.name}-input"] = this.id
                }

            textInputLayout.addView(spinner)
            input.image?.let {
                rowLayout.addView(createIcon(it.drawableRes))
            }
            rowLayout.addView(textInputLayout)
            return rowLayout
        }

        // Reads every recorded input by its view and returns values keyed by request names, plus
        // the joined recipient name.
        fun getValidatedInputs(): HashMap<String, String> {
            val inputData = HashMap<String, String>()
            // Full name assembled from the FIRST_NAME and LAST_NAME inputs
            var recipientIdName = ""
            inputs.forEach { input ->
                var inputValue = ""
                // Names that fall to the else branch map to "", so their values only feed the name
                // assembly below and are not stored.
                val internalName =
                    when (input.name) {
                        SupportInput.Name.BIRTH_DATE -> {
                            "birth_date"
                        }

                        SupportInput.Name.IDENTITY -> {
                            "id_type"
                        }

                        SupportInput.Name.REASON -> {
                            "Reason"
                        }

                        SupportInput.Name.SENDER_REP -> {
                            "sender_representative_name"
                        }

                        SupportInput.Name.ASSOCIATE -> {
                            "Associate"
                        }

                        SupportInput.Name.ADDITIONAL_INFO -> {
                            "additional information for return"
                        }

                        else -> {
                            ""
                        }
                    }

                // A missing view or one of another type leaves inputValue as "".
                val view = findInputView(input.name)

                when (view) {
                    is AutoCompleteTextView -> {
                        inputValue = view.text.toString()
                    }

                    is TextInputEditText -> {
                        inputValue = view.text.toString()
                    }
                }

                // The first name part collected is taken as is. LAST_NAME is appended after a
                // space and FIRST_NAME is prepended before one, so either order gives "Ann Lee".
                if ((input.name == SupportInput.Name.FIRST_NAME || input.name == SupportInput.Name.LAST_NAME) && recipientIdName == "") {
                    recipientIdName = inputValue
                } else if (input.name == SupportInput.Name.LAST_NAME) {
                    recipientIdName += " $inputValue"
                } else if (input.name == SupportInput.Name.FIRST_NAME && recipientIdName.isNotEmpty()) {
                    recipientIdName = "$inputValue $recipientIdName"
                }

                // Only inputs with a request name are written; a later input with the same name
                // replaces the earlier value.
                if (internalName.isNotEmpty()) {
                    inputData[internalName] =
                        if (input.name == SupportInput.Name.IDENTITY) {
                            // IDENTITY stores the option's value for the chosen display text
                            // rather than the text itself.
                            input.getOptionValue(inputValue)
                        } else {
                            inputValue
                        }
                }
            }
            // Always written, and "" when no FIRST_NAME or LAST_NAME input was added.
            inputData["recipient_id_name"] = recipientIdName
            return inputData
        }

        // Rows must go through here to be counted: this is the only place that adds to inputs and
        // to funContainer.
        fun setInput(input: SupportInput) {
            val view: View =
                when (input.type) {
                    SupportInput.Type.DATE_PICKER -> {
                        createDatePickerRow(input)
                    }

                    SupportInput.Type.INPUT -> {
                        createTextRow(input)
                    }

                    SupportInput.Type.PICKER -> {
                        createPickerRow(input)
                    }
                }

            // Once the row is attached under binding.root, findViewById on this view can reach the
            // ids registered while building it.
            binding.funContainer.addView(view)
            // The input is recorded after its row is attached, so anything iterating inputs can
            // always look its views up.
            inputs.add(input)
        }

        // The icon is vertically centred in its row and keeps a 16dp gap before the field.
        fun createIcon(
            drawableRes: Int,
            visibility: Int = View.VISIBLE
        ): View {
            val imageView =
                ImageView(context).apply {
                    setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
                    imageTintList = ContextCompat.getColorStateList(context, R.color.black_75)

                    layoutParams =
                        LinearLayout
                            .LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER_VERTICAL
                                marginEnd = ViewUtils.dpToPx(context, 16f)
                            }

                    this.visibility = visibility
                }
            return imageView
        }

        // Each row gets a fresh horizontal container, and its fields reuse its LayoutParams.
        fun getLayoutContainer(): LinearLayout {
            val layout =
                LinearLayout(context).apply {
                    layoutParams =
                        LinearLayout
                            .LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                    orientation = LinearLayout.HORIZONTAL
                }
            return layout
        }

        // The title goes to footerText and is always shown, even when empty.
        fun setTitle(title: String) {
            binding.footerText.apply {
                visibility = View.VISIBLE
                text = title
            }
        }

        // A null or empty caption is skipped, leaving descriptionText with whatever text and
        // visibility it had.
        fun setCaption(caption: String?) {
            if (!caption.isNullOrEmpty()) {
                binding.descriptionText.apply {
                    visibility = View.VISIBLE
                    text = caption
                }
            }
        }

        // The body goes to titleText, and only when non-empty.
        fun setBody(body: String?) {
            if (!body.isNullOrEmpty()) {
                binding.titleText.apply {
                    visibility = View.VISIBLE
                    text = body
                }
            }
        }

        fun setPrimaryButton(
            buttonText: String,
            l: OnClickListener
        ) {
            binding.primaryButton.apply {
                visibility = View.VISIBLE
                text = buttonText
                setOnClickListener(l)
            }
        }

        // The watcher also enables and disables this button, so it depends on every text row being
        // within 400 characters.
        fun setSecondaryButton(
            buttonText: String,
            l: OnClickListener
        ) {
            binding.secondaryButton.apply {
                visibility = View.VISIBLE
                text = buttonText
                setOnClickListener(l)
            }
        }

        fun showAlert(
            message: String?,
            senderName: String?
        ) {
            // Shown only when both strings are non-empty, with each "{{sender_name}}" in the
            // message replaced by senderName.
            if (!senderName.isNullOrEmpty() && !message.isNullOrEmpty()) {
                binding.alertView.apply {
                    visibility = View.VISIBLE
                    setAlert(message.replace("{{sender_name}}", senderName))
                }
            }
        }

        fun showInputError(
            name: SupportInput.Name,
            errorMessage: String
        ) {
            // Looks up the "-layout" id because the error is drawn by the TextInputLayout; a row's
            // next focus or click clears it.
            findInputView(name, "-layout")?.let { view ->
                (view as? TextInputLayout)?.let {
                    it.error = errorMessage
                }
            }
        }

        companion object
    }
