/*
 * Builds plain Android views for each component of a "ui" step and pairs them with a reader that
 * copies what the user entered into the component's controller and returns the value to send.
 * stepInput picks the views by the component's type. The shared builders editText and dateInput
 * add their views to the component's vertical box in the order they are called. The views write to
 * the controllers only when a StepInput's value runs, or when the chip-scan button is pressed.
 * onInputChange walks a view tree and hangs one change callback on every input in it.
 */
package com.jalrador.sdk2.inquiry

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.InputType
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import app.steps.image.DateComponentBinding
import app.steps.image.ImageComponentBinding
import app.steps.image.ListComponentBinding
import app.steps.image.NumberComponentBinding
import app.steps.image.SelectBoxComponentState
import app.steps.image.SetComponentBinding
import app.steps.image.StringComponentBinding
import app.steps.image.ToggleComponentBinding
import com.jalrador.sdk2.inquiry.network.dto.ui.components.GovernmentIdNfcScan
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputCheckboxGroup
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputRadioGroup
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputSelect
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Text
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Title
import com.jalrador.sdk2.inquiry.network.dto.ui.components.UiComponentConfig
import com.jalrador.sdk2.inquiry.shared.R
import com.jalrador.sdk2.inquiry.steps.ui.components.GovernmentIdNfcScanComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.InputAddressComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.InputMultiSelectComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.InputRadioGroupComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.InputTextAreaComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.SpacerComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.toUiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.DateController
import com.jalrador.sdk2.inquiry.steps.ui.view.SignatureView
import java.io.ByteArrayOutputStream
import java.util.Locale

/**
 * One component of a "ui" step in plain views: its [component] (built by [toUiComponent]), its
 * [view], and [value], which writes what the view holds into the component's controller and gives
 * the controller's value as the step sends it (null: nothing entered, the field is not sent).
 */
internal class StepInput(val component: UiComponent, val label: String, val view: View, val value: () -> Any?) {
  /** Left empty while the component's class holds it required (a select box): refused before the submit. */
  fun refused(): Boolean = (component as? SelectBoxComponentState)?.isRequired == true && value() == null
}

/**
 * The plain views of [config]'s component, labelled [label]; a passport-chip scan's button calls
 * [onScan] with its component. Null for a component that has no view (a button is the host's).
 */
internal fun Context.stepInput(config: UiComponentConfig, label: String?, onScan: (GovernmentIdNfcScanComponent, TextView) -> Unit): StepInput? {
  // A config that toUiComponent cannot turn into a component gets no views, and the caller gets
  // null.
  val component = config.toUiComponent() ?: return null
  val name = label ?: component.name
  // Every branch but the spacer adds its views to this box, top to bottom, and hands the box on as
  // the StepInput's view.
  val box = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
  fun input(value: () -> Any?) = StepInput(component, name, box, value)
  fun caption() = box.addView(TextView(this).apply { text = name })
  // Branches are tested top to bottom, so a component of more than one of these types is built by
  // the first branch it matches.
  return when (component) {
    is GovernmentIdNfcScanComponent -> {
      val number = editText(box, getString(R.string.jalrador_nfc_document_number), component.documentNumberController.textValue)
      box.addView(TextView(this).apply { setText(R.string.jalrador_nfc_date_of_birth) })
      val birth = dateInput(box, component.dateOfBirthController)
      box.addView(TextView(this).apply { setText(R.string.jalrador_nfc_expiration_date) })
      val expiry = dateInput(box, component.expirationDateController)
      val access = editText(box, getString(R.string.jalrador_nfc_card_access_number), component.cardAccessNumberController.textValue)
      val status = TextView(this)
      // Copies the trimmed text fields and both dates into their controllers; the scan button and
      // the value reader both run it, so each works from the current entries.
      val read = {
        component.documentNumberController.textValue = number.text.toString().trim()
        component.cardAccessNumberController.textValue = access.text.toString().trim()
        birth(); expiry()
      }
      // The status line is handed to onScan together with the component, after the entries are
      // read.
      box.addView(Button(this).apply { text = name; setOnClickListener { read(); onScan(component, status) } })
      box.addView(status)
      input {
        read()
        // Stays null until nfcDataController holds chip data, so nothing is sent before a scan.
        // The three chip files are read from their URIs and Base64-encoded.
        component.nfcDataController.value?.let { data ->
          mapOf(
            "documentNumber" to component.documentNumberController.textValue,
            "dateOfBirth" to component.dateOfBirthController.value,
            "expirationDate" to component.expirationDateController.value,
            "dg1" to base64Of(data.dg1Uri), "dg2" to base64Of(data.dg2Uri), "sod" to base64Of(data.sodUri),
            "chipAuthenticationStatus" to data.chipAuthenticationStatus.name,
          )
        }
      }
    }
    is DateComponentBinding -> {
      caption()
      val date = dateInput(box, component.dateController)
      // date() writes the parsed date first, so an incomplete or impossible date gives null.
      input { date(); component.dateController.value }
    }
    is InputAddressComponent -> {
      caption()
      // With no attributes, every prefill is null and the five fields start empty.
      val parts = with(component.attributes) {
        listOf(
          "street1" to (R.string.jalrador_address_street_1 to this?.prefillAddressStreet1),
          "street2" to (R.string.jalrador_address_street_2 to this?.prefillAddressStreet2),
          "city" to (R.string.jalrador_address_city to this?.prefillAddressCity),
          "subdivision" to (R.string.jalrador_address_subdivision to this?.prefillAddressSubdivision),
          "postalCode" to (R.string.jalrador_address_postal_code to this?.prefillAddressPostalCode),
        )
      }.map { (key, hint) -> key to editText(box, getString(hint.first), hint.second.orEmpty()) }
      // Each part is trimmed and blank parts are dropped; if only the city holds "Lyon", the value
      // is {"city": "Lyon"}, and all blank gives null.
      input { parts.associate { (key, view) -> key to view.text.toString().trim() }.filterValues { it.isNotEmpty() }.ifEmpty { null } }
    }
    is ImageComponentBinding -> {
      caption()
      // The pad is as wide as its parent and SIGNATURE_HEIGHT pixels high.
      val pad = SignatureView(this).also { box.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, SIGNATURE_HEIGHT) }
      input {
        // An empty pad leaves the controller null, so no signature is sent.
        component.controller.value = pad.signature
        component.controller.value?.let { bitmap ->
          Base64.encodeToString(ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray(), Base64.NO_WRAP)
        }
      }
    }
    is ToggleComponentBinding -> {
      // The checkbox carries the label itself, so this branch adds no caption.
      val check = CheckBox(this).apply { text = name; isChecked = component.twoStateViewController.value }.also { box.addView(it) }
      // Always returns a Boolean, so the toggle is sent even when unchecked.
      input { component.twoStateViewController.value = check.isChecked; component.twoStateViewController.value }
    }
    is SetComponentBinding -> {
      caption()
      // The cast throws if the config is not an InputCheckboxGroup.
      val options = (config as InputCheckboxGroup).attributes?.options.orEmpty()
      val checks = options.map { option ->
        CheckBox(this).apply { text = option.text; isChecked = option.value in component.stringSetController.value }.also { box.addView(it) }
      }
      input {
        // checks was built from options in the same order, so index i of one matches index i of
        // the other.
        component.stringSetController.value = options.filterIndexed { i, _ -> checks[i].isChecked }.map { it.value }.toSet()
        // Never null: an empty set is sent as an empty list.
        component.stringSetController.value.toList()
      }
    }
    is ListComponentBinding -> {
      // refused() depends on this interface, which the cast requires of every list component.
      val state = component as SelectBoxComponentState
      caption()
      if (component is InputMultiSelectComponent) {
        val checks = state.options.map { option ->
          CheckBox(this).apply { text = option.text; isChecked = option in state.selectedValues }.also { box.addView(it) }
        }
        input {
          // Empty selections become null and are not sent.
          component.controller.value = state.options.filterIndexed { i, _ -> checks[i].isChecked }
          component.controller.value.map { it.value }.ifEmpty { null }
        }
      } else {
        // The placeholder is item 0, so option i sits at spinner position i + 1.
        val placeholder = (config as InputSelect).attributes?.placeholder.orEmpty()
        val spinner = Spinner(this).apply {
          adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, listOf(placeholder) + state.options.map { it.text })
          // With no selected value indexOf gives -1, so the selection is 0, the placeholder; the
          // second option gives 2.
          setSelection(state.options.indexOf(state.selectedValues.firstOrNull()) + 1)
        }.also { box.addView(it) }
        input {
          // The placeholder at position 0 gives getOrNull(-1), null, so the controller ends up
          // with an empty list.
          component.controller.value = listOfNotNull(state.options.getOrNull(spinner.selectedItemPosition - 1))
          component.controller.value.firstOrNull()?.value
        }
      }
    }
    is InputRadioGroupComponent -> {
      caption()
      val group = RadioGroup(this).also { box.addView(it) }
      (config as InputRadioGroup).attributes?.options.orEmpty().forEach { option ->
        group.addView(RadioButton(this).apply {
          // The group tracks the checked button by view id, so each button needs its own.
          id = View.generateViewId()
          text = option.text
          // The tag carries the option's value, which the reader sends instead of the shown text.
          tag = option.value
          isChecked = option.value == component.textController.textValue
        })
      }
      input {
        // With nothing checked, checkedRadioButtonId is -1, findViewById gives null and the text
        // becomes "", which the next line turns into null.
        component.textController.textValue = group.findViewById<View>(group.checkedRadioButtonId)?.tag as? String ?: ""
        component.textController.textValue.ifEmpty { null }
      }
    }
    is StringComponentBinding -> {
      val text = editText(box, name, component.textController.textValue)
      if (component is InputTextAreaComponent) text.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
      // Text is not trimmed here, unlike the address and chip fields; only an empty string counts
      // as missing.
      input { component.textController.textValue = text.text.toString(); component.textController.textValue.ifEmpty { null } }
    }
    is NumberComponentBinding -> {
      val text = editText(box, name, component.numberController.value?.toString().orEmpty())
      text.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
      input {
        // A whole number is tried first: "3" gives Long 3, "3.5" gives Double 3.5, and "" or "abc"
        // gives null.
        component.numberController.value = text.text.toString().trim().let { it.toLongOrNull() ?: it.toDoubleOrNull() }
        component.numberController.value
      }
    }
    is SpacerComponent -> StepInput(component, name, View(this).apply { minimumHeight = component.height }) { null }
    else -> {
      // Components with nothing to enter: a title in bold, plain text, or else an empty ImageView;
      // their value is always null.
      when (config) {
        is Title -> box.addView(TextView(this).apply { text = config.attributes?.text; setTypeface(typeface, Typeface.BOLD) })
        is Text -> box.addView(TextView(this).apply { text = config.attributes?.text })
        else -> box.addView(ImageView(this))
      }
      StepInput(component, name, box) { null }
    }
  }
}

/** Calls [changed] after each change of a value entered in this view or the views in it. */
internal fun View.onInputChange(changed: () -> Unit) {
  // RadioGroup and Spinner are themselves ViewGroups, so they must match before the ViewGroup
  // branch, or the walk would go into their children instead of hanging one listener on the group.
  when (this) {
    is EditText -> doAfterTextChanged { changed() }
    is RadioGroup -> setOnCheckedChangeListener { _, _ -> changed() }
    is CompoundButton -> setOnCheckedChangeListener { _, _ -> changed() }
    is Spinner -> onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = changed()
      // Clearing the selection also counts as a change.
      override fun onNothingSelected(parent: AdapterView<*>?) = changed()
    }
    is ViewGroup -> children.forEach { it.onInputChange(changed) }
  }
}

/** A text field under a line with its label [hint], which stays in sight once the field holds a value. */
private fun Context.editText(box: LinearLayout, hint: String, text: String): EditText {
  // The label line repeats the hint, so the label stays visible after the hint disappears behind
  // typed text.
  box.addView(TextView(this).apply { this.text = hint })
  return EditText(this).apply { this.hint = hint; setText(text) }.also { box.addView(it) }
}

/**
 * A date as day, month (the controller's month names, after its placeholder) and year; the
 * function returned writes the entered date into [date] as "yyyy-MM-dd", or null while a part is
 * missing or the parts make no date.
 */
private fun Context.dateInput(box: LinearLayout, date: DateController): () -> Unit {
  // A LinearLayout lays out horizontally by default, so day, month and year sit on one row.
  val row = LinearLayout(this).also { box.addView(it) }
  // "1990-04-07" splits into year, month and day; any other shape leaves all three parts empty.
  val parts = date.value?.split('-')?.takeIf { it.size == 3 }
  val months = date.months.ifEmpty { GovernmentIdNfcScan.generateTextMonths() }
  val day = EditText(this).apply { setHint(R.string.jalrador_date_day); setText(parts?.get(2).orEmpty()); inputType = InputType.TYPE_CLASS_NUMBER }
  val month = Spinner(this).apply {
    adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, listOf(date.monthPlaceholder ?: getString(R.string.jalrador_date_month)) + months.map { it.orEmpty() })
    // Month "04" selects position 4, the fourth month after the placeholder; an unreadable month
    // selects the placeholder.
    setSelection(parts?.get(1)?.toIntOrNull() ?: 0)
  }
  val year = EditText(this).apply { setHint(R.string.jalrador_date_year); setText(parts?.get(0).orEmpty()); inputType = InputType.TYPE_CLASS_NUMBER }
  listOf(day, month, year).forEach { row.addView(it) }
  return {
    date.value = runCatching {
      // The spinner position is used as the month number, so the placeholder gives month 0 and
      // LocalDate.of throws. An empty day fails toInt, and 30 February is refused too; each
      // failure makes the date null.
      java.time.LocalDate.of(year.text.toString().trim().toInt(), month.selectedItemPosition, day.text.toString().trim().toInt())
    }.getOrNull()?.let { String.format(Locale.US, "%04d-%02d-%02d", it.year, it.monthValue, it.dayOfMonth) }
  }
}

/**
 * Reads the whole content into memory; the !! throws if the resolver gives no stream.
 */
private fun Context.base64Of(uri: android.net.Uri): String =
  Base64.encodeToString(contentResolver.openInputStream(uri)!!.use { it.readBytes() }, Base64.NO_WRAP)

/**
 * In pixels, as addView takes the height.
 */
private const val SIGNATURE_HEIGHT = 300
