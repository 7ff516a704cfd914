package com.jalrador.sdk2.inquiry.steps.ui.components

/**
 * The select-box options of InputInternationalDbComponent's country and id-type fields: the name
 * shown, the code or type key as the value.
 */
internal object OptionMapper {
    fun fromCountryOption(country: InputInternationalDbComponent.CountryOption): Option =
        Option(country.countryName, country.countryCode)

    fun fromIdOption(idType: InputInternationalDbComponent.IdOption): Option =
        Option(idType.name, idType.idType)
}
