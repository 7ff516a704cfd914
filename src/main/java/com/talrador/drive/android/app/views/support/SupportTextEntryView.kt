/*
 * Builds a support form card: a header of title, body, caption and alert text, two optional
 * buttons, and a column of input rows added one at a time through setInput. Each row is a
 * horizontal container holding an optional icon and a Material TextInputLayout that wraps a
 * free-text field, a tap-only date field or a tap-only dropdown. Every generated view id is stored
 * in idMap under the input's name plus a suffix, and every input is appended to inputs.
 * findSupportInput, setError, the length check and getValidatedInputs all find rows through those
 * two collections, so they only see inputs already passed to setInput.
 */
package com.talrador.drive.android.app.views.support

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.SupportInput
import com.talrador.drive.android.app.data.model.SupportInput.Image
import com.talrador.drive.android.app.data.model.SupportInput.Name
import com.talrador.drive.android.app.data.model.SupportInput.Type
import com.talrador.drive.android.app.databinding.ViewSupportTextEntryBinding
import com.talrador.drive.android.app.utils.ViewUtils
import java.util.Calendar

class SupportTextEntryView(context: Context, attrs: AttributeSet? = null) :
    LinearLayoutCompat(context, attrs) {

    companion object {
        /**
         * For an input named X, "X-layout" maps to the id of its TextInputLayout and "X-input" to
         * the id of the field that holds the value.
         */
        const val SUFFIX_LAYOUT: String = "-layout"
        const val SUFFIX_INPUT: String = "-input"
    }

    lateinit var binding: ViewSupportTextEntryBinding
    /**
     * Filled by the three row builders; a second input with the same name overwrites both entries,
     * so lookups then reach only the newest row.
     */
    var idMap = HashMap<String, Int>()
    /**
     * Kept in setInput call order, which getValidatedInputs walks and which decides how first and
     * last names are joined.
     */
    var inputs = ArrayList<SupportInput>()

    init {
        setUpLayout()
    }

    private fun setUpLayout() {
        // Inflated with attachToRoot false and then attached explicitly by addView below.
        binding = ViewSupportTextEntryBinding.inflate(LayoutInflater.from(context), this, false)
        val padding = ViewUtils.dpToPx(context, 16f)
        setPadding(padding, padding, padding, padding)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    /**
     * Uses this view's window token to hide the soft keyboard, then drops focus; the date field
     * calls it so the keyboard is not left open behind the dialog.
     */
    fun clearKeyboardFocus() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
        clearFocus()
    }

    /**
     * A null or empty body leaves the text view as it was; nothing is hidden here.
     */
    fun setBody(body: String?) {
        body?.let {
            if (body.isNotEmpty()) {
                binding.bodyTextview.visibility = VISIBLE
                binding.bodyTextview.text = it
            }
        }
    }

    fun setSecondaryButton(buttonText: String, l: OnClickListener) {
        binding.secondaryButton.visibility = VISIBLE
        binding.secondaryButton.text = buttonText
        binding.secondaryButton.setOnClickListener(l)
    }

    fun setOptionalButton(buttonText: String, l: OnClickListener) {
        binding.optionalButton.visibility = VISIBLE
        binding.optionalButton.text = buttonText
        binding.optionalButton.setOnClickListener(l)
    }

    /**
     * Same rule as setBody: null or empty leaves the caption view untouched.
     */
    fun setCaption(caption: String?) {
        caption?.let {
            if (caption.isNotEmpty()) {
                binding.captionTextview.visibility = VISIBLE
                binding.captionTextview.text = it
            }
        }
    }

    fun setTitle(title: String) {
        binding.titleTextivew.visibility = VISIBLE
        binding.titleTextivew.text = title
    }

    /**
     * The alert appears only when both strings are non-empty, and every {{sender_name}}
     * placeholder is replaced by the sender; the !! cannot throw because the check above already
     * ruled out null.
     */
    fun setAlert(alert: String?, sender: String?) {
        alert?.let {
            if (it.isNotEmpty() && !sender.isNullOrEmpty()) {
                binding.alertView.visibility = VISIBLE
                binding.alertView.setAlert(alert.replace("{{sender_name}}", sender!!))
            }
        }
    }

    /**
     * The when covers all three input types, and the row is added to the layout before the input
     * is recorded.
     */
    fun setInput(input: SupportInput) {
        val view = when (input.type) {
            Type.DATE_PICKER -> getDatePicker(input)
            Type.INPUT -> getEditTextInput(input)
            Type.PICKER -> getPicker(input)
        }
        binding.inputContainer.addView(view)
        inputs.add(input)
    }

    /**
     * Returns null when the name was never registered under that suffix; the id is resolved with
     * findViewById from this view down.
     */
    fun findSupportInput(name: Name, suffix: String = SUFFIX_INPUT): View? {
        val id = idMap[name.name + suffix]
        return id?.let { findViewById<View>(it) }
    }

    /**
     * All three builders register a TextInputLayout under the layout suffix, so an error can be
     * shown on any row; the builders' focus and click handlers clear it again.
     */
    fun setError(name: Name, errorMessage: String) {
        val view = findSupportInput(name, SUFFIX_LAYOUT)
        if (view != null && view is TextInputLayout) {
            view.error = errorMessage
        }
    }

    /**
     * Free-text row: the layout and field ids are registered, a 400-character limit is checked on
     * every change, and the optional icon is placed before the field.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun getEditTextInput(input: SupportInput): View {

        val container = getLayoutContainer()

        val textInputLayout = TextInputLayout(
            context,
            null,
            R.style.Widget_MaterialComponents_TextInputLayout_FilledBox_Dense
        )
        // Reuses the container's params, full width and wrap-content height.
        textInputLayout.layoutParams = container.layoutParams
        textInputLayout.setDefaultHintTextColor(
            ContextCompat.getColorStateList(
                context,
                R.color.grayBase2GrayBase
            )
        )
        textInputLayout.setHintTextColor(
            ContextCompat.getColorStateList(
                context,
                R.color.primaryBase
            )
        )
        val inputLayoutId = View.generateViewId()
        textInputLayout.id = inputLayoutId
        idMap[input.name.name + SUFFIX_LAYOUT] = inputLayoutId

        val editText = TextInputEditText(context)
        editText.hint = input.placeHolder
        val editTextId = View.generateViewId()
        editText.id = editTextId
        editText.backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.grayLightest)
        editText.setTextColor(ContextCompat.getColor(context, R.color.black))

        // Gaining focus clears any error set through setError; leaving a field that holds only
        // whitespace resets it to empty, so getValidatedInputs later reads "" for it.
        editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                textInputLayout.error = null
            } else {
                if (v is TextInputEditText && "${v.text}".isBlank()) {
                    v.setText("")
                }
            }
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The secondary button is shared by every text input, so it stays disabled while any
            // of them is over the limit.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, pasting 401 characters shows the error and disables the button. The
                // else branch re-checks every INPUT row by its registered id, so with field A at
                // 450 characters and field B edited down to 10, B's error clears but the button
                // stays disabled.
                if (editText.text != null && editText.text!!.length > 400) {
                    editText.error = "Reason must not exceed 400 characters."
                    binding.secondaryButton.isEnabled = false
                } else {
                    editText.error = null
                    binding.secondaryButton.isEnabled = inputs.none {
                        it.type == Type.INPUT &&
                            ((findSupportInput(it.name) as? TextInputEditText)?.text?.length ?: 0) > 400
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        idMap[input.name.name + SUFFIX_INPUT] = editTextId

        textInputLayout.addView(editText)


        // Image.BLANK is added INVISIBLE, so it still takes up space and the field lines up with
        // rows that show an icon.
        input.image?.let {
            val visibility = if (it == Image.BLANK) View.INVISIBLE else View.VISIBLE
            container.addView(getImage(it.drawableRes, visibility))
        }
        container.addView(textInputLayout)
        return container
    }

    /**
     * The icon is tinted, centered vertically and given a 16dp end margin to separate it from the
     * field.
     */
    fun getImage(@DrawableRes res: Int, visibility: Int = View.VISIBLE): View {
        val image = ImageView(context)
        image.setImageDrawable(ContextCompat.getDrawable(context, res))
        image.imageTintList = ContextCompat.getColorStateList(context, R.color.secondaryDark)
        val params = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER_VERTICAL
        params.marginEnd = ViewUtils.dpToPx(context, 16f)
        image.layoutParams = params
        image.visibility = visibility
        return image
    }

    /**
     * Horizontal, so an icon added first sits to the left of the field added after it.
     */
    fun getLayoutContainer(): LinearLayout {
        val container = LinearLayout(context)
        container.layoutParams =
            LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        container.orientation = LinearLayout.HORIZONTAL
        return container
    }

    /**
     * Date row: the field cannot take focus, and a tap opens a DatePickerDialog that is built once
     * per row and starts on today's date.
     */
    fun getDatePicker(input: SupportInput): View {
        val container = getLayoutContainer()
        // Calendar.MONTH is zero-based, and the dialog takes it in that form.
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        val textInputLayout = TextInputLayout(
            context,
            null,
            R.style.Widget_MaterialComponents_TextInputLayout_FilledBox_Dense
        )
        textInputLayout.layoutParams = container.layoutParams
        textInputLayout.setDefaultHintTextColor(
            ContextCompat.getColorStateList(
                context,
                R.color.grayBase2GrayBase
            )
        )
        textInputLayout.setHintTextColor(
            ContextCompat.getColorStateList(
                context,
                R.color.primaryBase
            )
        )
        val inputLayoutId = View.generateViewId()
        textInputLayout.id = inputLayoutId
        idMap[input.name.name + SUFFIX_LAYOUT] = inputLayoutId

        val editText = TextInputEditText(context)
        editText.backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.grayLightest)
        editText.setTextColor(ContextCompat.getColor(context, R.color.black))
        editText.hint = input.placeHolder
        val editTextId = View.generateViewId()
        editText.id = editTextId
        idMap[input.name.name + SUFFIX_INPUT] = editTextId
        // Without focus the field never brings up the keyboard; input arrives only through the
        // click listener below.
        editText.isFocusable = false

        // The listener's year, month and day parameters shadow the outer values. The month is
        // shifted back to one-based with no zero padding, so monthOfYear 0 and dayOfMonth 7 give
        // text starting "1-7-".
        val datePickerDialog = DatePickerDialog(
            context,
            R.style.DatePickerTheme,
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                editText.setText(
                    "${monthOfYear + 1}-${dayOfMonth}-$year"
                )
            },
            year,
            month,
            day
        )

        // A tap clears any shown error, hides the keyboard and opens the dialog.
        editText.setOnClickListener {
            textInputLayout.error = null
            clearKeyboardFocus()
            datePickerDialog.show()
        }
        textInputLayout.addView(editText)

        input.image?.let {
            container.addView(getImage(it.drawableRes))
        }
        container.addView(textInputLayout)
        return container
    }

    /**
     * Dropdown row: the list shows each option's name, and the chosen name is the text that
     * getValidatedInputs reads back.
     */
    fun getPicker(input: SupportInput): View {
        val container = getLayoutContainer()
        val textInputLayout = TextInputLayout(
            context,
            null,
            R.style.Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu
        )
        textInputLayout.layoutParams = container.layoutParams
        textInputLayout.setDefaultHintTextColor(
            ContextCompat.getColorStateList(
                context,
                R.color.grayBase2GrayBase
            )
        )
        textInputLayout.setHintTextColor(
            ContextCompat.getColorStateList(
                context,
                R.color.primaryBase
            )
        )
        val inputLayoutId = View.generateViewId()
        textInputLayout.id = inputLayoutId
        idMap[input.name.name + SUFFIX_LAYOUT] = inputLayoutId

        val items = ArrayList<String>()
        for (option in input.options) {
            items.add(option.name)
        }

        val adapter = ArrayAdapter(
            context,
            R.layout.view_spinner_dropdown_item,
            items
        )

        val spinner = AutoCompleteTextView(context)
        spinner.layoutParams = container.layoutParams
        spinner.setAdapter(adapter)
        spinner.hint = input.placeHolder
        // Not focusable, so the user cannot type free text and a tap opens the list.
        spinner.isFocusable = false
        spinner.backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.grayLightest)
        spinner.setTextColor(ContextCompat.getColor(context, R.color.black))
        spinner.setOnClickListener {
            textInputLayout.error = null
            spinner.showDropDown()
        }
        val inputId = View.generateViewId()
        spinner.id = inputId
        idMap[input.name.name + SUFFIX_INPUT] = inputId

        textInputLayout.addView(spinner)

        input.image?.let {
            container.addView(getImage(it.drawableRes))
        }
        container.addView(textInputLayout)
        return container
    }

    /**
     * Reads the current text of each recorded input by its "-input" id; a view of any other type
     * reads as "". Inputs whose key is empty are left out of the map, and first and last names are
     * folded into recipient_id_name.
     */
    fun getValidatedInputs(): HashMap<String, String> {
        val returnValues = HashMap<String, String>()
        var recipientIdName = ""
        for (input in inputs) {
            val view = findSupportInput(input.name)
            var value = when (view) {
                is TextInputEditText -> "${view.text}"
                is AutoCompleteTextView -> view.text.toString()
                else -> ""
            }
            // The when covers every Name. An empty key means the value goes into no map entry of
            // its own.
            val key = when (input.name) {
                Name.FIRST_NAME, Name.LAST_NAME -> ""
                Name.BIRTH_DATE -> "birth_date"
                Name.IDENTITY -> "id_type"
                Name.ASSOCIATE -> "Associate"
                Name.RETURN -> ""
                Name.REASON -> "Reason"
                Name.SENDER_REP -> "sender_representative_name"
                Name.ADDITIONAL_INFO -> "additional information for return"
            }
            // First and last name are combined into a single recipient name
            if (input.name == Name.FIRST_NAME && recipientIdName == "" || input.name == Name.LAST_NAME) {
                recipientIdName = "$recipientIdName $value".trim()
            } else if (input.name == Name.FIRST_NAME && recipientIdName.isNotEmpty()) {
                recipientIdName = "$value $recipientIdName"
            }
            // The identity row stores the chosen option's display name, and getOptionValue's
            // result replaces it before it is stored.
            if (input.name == Name.IDENTITY) {
                value = input.getOptionValue(value)
            }
            if (key.isNotEmpty()) {
                returnValues[key] = value
            }
        }
        // Always present, and an empty string when no name inputs were added.
        returnValues.put("recipient_id_name", recipientIdName)
        return returnValues
    }
}
