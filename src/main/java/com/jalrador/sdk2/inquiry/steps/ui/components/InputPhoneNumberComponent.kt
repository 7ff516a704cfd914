/*
 * Holds the state of a phone number input: the national-number text, the selected country code,
 * and a styled error text. The factory builds the first state from an InputPhoneNumber config,
 * splitting a "+"-prefixed prefill into national number and country code. A built-in select box
 * offers the country list and reports the current country. createComponent and withSelectedCountry
 * each return a copy that carries over this instance's textController and countrySelectState, so
 * those live objects outlast every text or country change.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import app.steps.image.Disableable
import app.steps.image.HideableComponentState
import app.steps.image.SelectBoxComponentState
import app.steps.image.StringComponentBinding
import com.squareup.moshi.Json
import com.squareup.workflow1.ui.TextController
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.InputSelectBoxComponentStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputPhoneNumber
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.CountrySelectState
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.PhoneNumberUtils
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputPhoneNumberComponent(
  override val name: String,
  private val value: String,
  override val hidden: TalnoTiaBoolean?,
  override val disabled: TalnoTiaBoolean?,
  val errorTextStyle: TextBasedComponentStyle?,
  var selectedCountryCode: String?,
) : UiComponent,
  StringComponentBinding,
  Disableable,
  HideableComponentState {

  @IgnoredOnParcel
  override val children: List<UiComponent> = mutableListOf()

  /**
   * Read from PhoneNumberUtils each time an instance is built, and never parceled.
   */
  @IgnoredOnParcel
  val countries = PhoneNumberUtils.countries

  @IgnoredOnParcel
  val countrySelectBox: SelectBoxComponentState = object : SelectBoxComponentState {
    override val label: String? = null
    override val options: List<Option> = countries
    // A getter, so every read looks up the current selectedCountryCode; since that property is a
    // var, a change to it shows here without a new component.
    override val selectedValues: List<Option>
      get() = listOf(PhoneNumberUtils.findCountry(selectedCountryCode))
    override val isRequired: Boolean = false
    override val styles: InputSelectBoxComponentStyle? = null
  }

  @IgnoredOnParcel
  @Json(ignore = true)
  override var textController: TextController = TextController(value)

  /**
   * Built from the country selected when the instance is constructed; the private setter limits
   * replacement to this class's copy methods.
   */
  @IgnoredOnParcel
  var countrySelectState: CountrySelectState = CountrySelectState(PhoneNumberUtils.findCountry(selectedCountryCode))
    private set

  override fun createComponent(newString: String): InputPhoneNumberComponent =
    copy(value = newString).also {
      it.textController = textController
      it.countrySelectState = countrySelectState
    }

  fun withSelectedCountry(selectedCountry: Option?): InputPhoneNumberComponent {
    // A null option gives a null country code; the text is left unchanged.
    val newComponent = copy(
      selectedCountryCode = selectedCountry?.let { PhoneNumberUtils.countryCodeOf(it) },
    )
    newComponent.textController = textController
    newComponent.countrySelectState = countrySelectState
    return newComponent
  }

  internal companion object InputPhoneNumberFactory {
    fun create(
      config: InputPhoneNumber,
    ): InputPhoneNumberComponent {
      // A prefill starting with "+" carries its own country code.
      val (prefill, countryCode) = run {
        // A null prefill becomes "", and surrounding spaces are dropped before the "+" check.
        val prefill = config.attributes?.prefill?.trim() ?: ""
        if (prefill.startsWith("+")) {
          val phoneNumber = PhoneNumberUtils.parse(prefill)
          phoneNumber.nationalNumber to phoneNumber.countryCode
        } else {
          // Example: prefill " 5551234 " with no countryCode attribute gives value "5551234" and
          // the country from PhoneNumberUtils.defaultCountry.
          prefill to
            (
              config.attributes?.countryCode
                ?: PhoneNumberUtils.defaultCountry.value
              )
        }
      }
      return InputPhoneNumberComponent(
        name = config.name,
        value = prefill,
        hidden = config.attributes?.hidden,
        disabled = config.attributes?.disabled,
        errorTextStyle = config.styles?.errorTextStyle,
        selectedCountryCode = countryCode,
      )
    }
  }
}
