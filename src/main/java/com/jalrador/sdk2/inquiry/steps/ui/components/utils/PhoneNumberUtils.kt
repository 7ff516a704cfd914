package com.jalrador.sdk2.inquiry.steps.ui.components.utils

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.jalrador.sdk2.inquiry.steps.ui.components.Option
import java.util.Locale

/**
 * The countries a phone number field offers and the parsing of a number typed with its "+" code,
 * over libphonenumber. A country's code is its region code ("US"): the value of its option.
 */
object PhoneNumberUtils {
  private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

  /** A number split into the digits typed after the country code and that code's country (null if none). */
  class ParsedNumber(val nationalNumber: String, val countryCode: String?)

  /** Each country libphonenumber knows, named in the phone's language with its calling code. */
  val countries: List<Option> by lazy {
    phoneNumberUtil.supportedRegions
      .map { code ->
        Option("${Locale("", code).displayCountry} (+${phoneNumberUtil.getCountryCodeForRegion(code)})", code)
      }
      .sortedBy { it.text }
  }

  /** The phone's own country, else the United States. */
  val defaultCountry: Option
    get() = countries.firstOrNull { it.value == Locale.getDefault().country }
      ?: countries.first { it.value == "US" }

  /** The country of [code], else [defaultCountry]. */
  fun findCountry(code: String?): Option =
    countries.firstOrNull { it.value.equals(code, ignoreCase = true) } ?: defaultCountry

  fun countryCodeOf(option: Option): String = option.value

  /** Splits "+<country code><number>"; text that is no number stays as it is, with no country. */
  fun parse(number: String): ParsedNumber =
    try {
      val phoneNumber = phoneNumberUtil.parse(number, null)
      ParsedNumber(
        phoneNumberUtil.getNationalSignificantNumber(phoneNumber),
        // A number too short to tell its country by takes the main country of its code.
        phoneNumberUtil.getRegionCodeForNumber(phoneNumber)
          ?: phoneNumberUtil.getRegionCodeForCountryCode(phoneNumber.countryCode),
      )
    } catch (e: NumberParseException) {
      ParsedNumber(number, null)
    }
}
