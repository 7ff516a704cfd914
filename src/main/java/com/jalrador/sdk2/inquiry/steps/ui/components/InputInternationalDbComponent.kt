/*
 * Models a form component where the user picks a country, then an ID type within that country,
 * then enters an ID value. It is built from an InputInternationalDb config through fromConfig. The
 * init block groups allowedIdTypes by country code into option lists, resolves the preselected
 * country and type, and builds the country select-box state. The ID-type select state is derived
 * on demand from the selected country string. Instances are immutable data copies: the with*
 * methods return new instances that carry forward the view-state objects, and Parcelable support
 * writes and reads the fields in one fixed order.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.squareup.workflow1.ui.TextController
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.InputSelectBoxComponentStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputInternationalDb
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.InputSelectComponentStyle
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.CountrySelectState
import app.steps.image.Disableable
import app.steps.image.HideableComponentState
import app.steps.image.SelectBoxComponentState

/**
 * The derived option lists and view state are computed in init from allowedIdTypes and the
 * selected strings, so a change to these values is only reflected after going through the primary
 * constructor: directly, through copy, or through CREATOR.
 */
internal data class InputInternationalDbComponent(
    override val name: String,
    val selectedCountry: String?,
    val selectedIdType: String?,
    val idValue: String?,
    override val hidden: TalnoTiaBoolean?,
    override val disabled: TalnoTiaBoolean?,
    val hideCountryField: Boolean,
    val hideIdTypeField: Boolean,
    val hideCountryIfSingleChoice: Boolean?,
    val hideTypeIfSingleChoice: Boolean?,
    val allowedIdTypes: List<InputInternationalDb.IdType>?,
    val inputSelectStyle: InputSelectComponentStyle?
) :
    UiComponent, Disableable, HideableComponentState {

    /**
     * Equality covers both fields, so the set merges entries only when name and code both match;
     * the same code under two names gives two options.
     */
    data class CountryOption(val countryName: String, val countryCode: String)
    data class IdOption(val idType: String, val name: String)

    private val extraItems = mutableListOf<UiComponent>()
    /**
     * Sorted by countryName, so entries for Peru then Chile give Chile first.
     */
    val countryOptions: List<CountryOption>
    /**
     * Keys are country codes, and each list is sorted by name when it has more than one entry.
     */
    private val idTypesByCountry: Map<String, List<IdOption>>?

    var selectedCountryOption: CountrySelectState
        private set
    var selectedIdTypeOption: CountrySelectState
        private set
    /**
     * Initialized from idValue before init runs; a null idValue becomes empty text.
     */
    var idValueViewState: TextController = TextController(idValue ?: "")
        private set

    val countrySelectState: SelectBoxComponentState

    init {
        val countriesSet = mutableSetOf<CountryOption>()
        val typesByCountry = mutableMapOf<String, MutableList<IdOption>>()

        // Entries missing a country code or name are skipped entirely, so neither a country nor an
        // ID type is recorded for them.
        allowedIdTypes?.forEach { type ->
            val code = type.countryCode ?: return@forEach
            val countryName = type.countryName ?: return@forEach
            countriesSet.add(CountryOption(countryName, code))
            typesByCountry.getOrPut(code) { mutableListOf() }.apply {
                // This return@forEach exits the whole forEach lambda, not just apply, so an entry
                // with a null idType or name skips only this add; its country and its possibly
                // empty list already exist.
                add(IdOption(type.idType ?: return@forEach, type.name ?: return@forEach))
            }
        }

        typesByCountry.values.forEach { list ->
            if (list.size > 1) {
                // sortBy is stable, so ID types sharing a name keep their input order.
                list.sortBy { it.name }
            }
        }

        // This local shadows the selectedCountry property and is null when no recorded country has
        // that code, including when the property is null.
        val selectedCountry = countriesSet.firstOrNull { it.countryCode == selectedCountry }
        val selectedCountryOption: Option? = selectedCountry?.let { OptionMapper.fromCountryOption(it) }

        // The id types are looked up by the value of the selected country option.
        val selectedIdType = typesByCountry[selectedCountryOption?.value]
            ?.firstOrNull { it.idType == selectedIdType }
        val selectedIdTypeOption = selectedIdType?.let { OptionMapper.fromIdOption(it) }

        // The wrapping happens even for null options, so both states always exist and only their
        // content may be empty.
        this.selectedCountryOption = CountrySelectState(selectedCountryOption)
        this.selectedIdTypeOption = CountrySelectState(selectedIdTypeOption)

        this.countryOptions = countriesSet.toList().sortedBy { it.countryName }
        this.idTypesByCountry = typesByCountry

        this.countrySelectState = object : SelectBoxComponentState {
            override val label: String? = null
            // Options follow the set's insertion order, which is the order in which countries
            // first appear in allowedIdTypes; selectedValues stays empty whatever country was
            // preselected.
            override val options: List<Option> = countriesSet.map { OptionMapper.fromCountryOption(it) }
            override val isRequired: Boolean = false
            override val selectedValues: List<Option> = emptyList()
            override val styles: InputSelectBoxComponentStyle? = inputSelectStyle
        }
    }

    /**
     * Looks up by the raw selectedCountry string and returns null when that string is null or has
     * no list. A country whose entries all lacked idType or name yields an empty list.
     */
    fun getIdTypesForSelectedCountry(): List<IdOption>? {
        return idTypesByCountry?.get(selectedCountry)
    }

    /**
     * A new state object is built on every call; null means no ID-type list exists for the current
     * country.
     */
    fun getIdTypeState(): SelectBoxComponentState? {
        val idTypes = getIdTypesForSelectedCountry() ?: return null
        return object : SelectBoxComponentState {
            override val label: String? = null
            override val options: List<Option> = idTypes.map { OptionMapper.fromIdOption(it) }
            override val isRequired: Boolean = false
            override val selectedValues: List<Option> = emptyList()
            override val styles: InputSelectBoxComponentStyle? = inputSelectStyle
        }
    }

    /**
     * Exposes the same list instance as extraItems, so anything added there appears here.
     */
    override val children: List<UiComponent> = extraItems

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputInternationalDbComponent> =
            object : Parcelable.Creator<InputInternationalDbComponent> {
                // Reads must follow writeToParcel's order exactly. The result goes through the
                // primary constructor, so init rebuilds the options and a fresh TextController is
                // built from idValue.
                override fun createFromParcel(parcel: Parcel): InputInternationalDbComponent {
                    return InputInternationalDbComponent(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readParcelable(InputInternationalDbComponent::class.java.classLoader),
                        parcel.readParcelable(InputInternationalDbComponent::class.java.classLoader),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() != 0) {
                            // A flag of 1 precedes the size and the elements, so a list of two
                            // types reads as 1, 2, then two parcelables.
                            ArrayList<InputInternationalDb.IdType>().apply {
                                val size = parcel.readInt()
                                for (i in 0 until size) {
                                    // Each element is required to be non-null; the writer writes
                                    // every element of the list.
                                    add(parcel.readParcelable<InputInternationalDb.IdType>(InputInternationalDbComponent::class.java.classLoader)!!)
                                }
                            }
                        } else null,
                        parcel.readParcelable(InputInternationalDbComponent::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<InputInternationalDbComponent?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * A null attributes object gives null for every attribute-derived argument and false for
         * both hide flags.
         */
        fun fromConfig(config: InputInternationalDb): InputInternationalDbComponent {
            val attributes = config.attributes
            val countriesSet = mutableSetOf<CountryOption>()
            val typesByCountry = mutableMapOf<String, MutableList<IdOption>>()

            config.attributes?.allowedIdTypes?.forEach { type ->
                val code = type.countryCode ?: return@forEach // skipping country which has null code
                val countryName = type.countryName ?: return@forEach // skipping country which has null name
                countriesSet.add(CountryOption(countryName, code))
                typesByCountry.getOrPut(code) { mutableListOf() }.apply {
                    add(IdOption(type.idType ?: return@forEach, type.name ?: return@forEach))
                }
            }
            typesByCountry.values.forEach { list ->
                if (list.size > 1) {
                    list.sortBy { it.name }
                }
            }

            // True only when hideCountryIfPrefilled is true and a prefill country exists; the flag
            // set without a prefill gives false.
            val hideCountryPrefilled = attributes?.hideCountryIfPrefilled == true && attributes.prefillIdbCountry != null
            val hideIdTypePrefilled = attributes?.hideTypeIfPrefilled == true && attributes.prefillIdbType != null

            return InputInternationalDbComponent(
                config.name,
                config.attributes?.prefillIdbCountry,
                config.attributes?.prefillIdbType,
                config.attributes?.prefillIdbValue,
                config.attributes?.hidden,
                config.attributes?.disabled,
                hideCountryPrefilled,
                hideIdTypePrefilled,
                config.attributes?.hideCountryIfSingleChoice,
                config.attributes?.hideTypeIfSingleChoice,
                config.attributes?.allowedIdTypes,
                config.styles?.inputSelectStyle
            )
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here defines the format that CREATOR reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(selectedCountry)
        parcel.writeString(selectedIdType)
        parcel.writeString(idValue)
        parcel.writeParcelable(hidden, flags)
        parcel.writeParcelable(disabled, flags)
        parcel.writeInt(if (hideCountryField) 1 else 0)
        parcel.writeInt(if (hideIdTypeField) 1 else 0)
        // A nullable boolean is written as a presence int followed by its value: null writes 0,
        // false writes 1 then 0, and true writes 1 then 1.
        hideCountryIfSingleChoice.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        hideTypeIfSingleChoice.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }

        // The list uses the same presence flag, followed by its size and then each element.
        allowedIdTypes.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { idType ->
                    parcel.writeParcelable(idType, flags)
                }
            }
        }

        parcel.writeParcelable(inputSelectStyle, flags)
    }

    // The copies keep the current view state objects.
    fun withSelectedCountry(selectedCountry: Option?): InputInternationalDbComponent {
        // copy reruns init, so countryOptions and idTypesByCountry follow the new values. The
        // lines below then replace the freshly built selection states with this instance's
        // objects, so selectedCountryOption is not changed by this call.
        val newComponent = this.copy(selectedCountry = selectedCountry?.value)
        newComponent.selectedCountryOption = selectedCountryOption
        newComponent.selectedIdTypeOption = selectedIdTypeOption
        newComponent.idValueViewState = idValueViewState
        return newComponent
    }

    fun withSelectedIdType(selectedIdType: Option?): InputInternationalDbComponent {
        val newComponent = this.copy(selectedIdType = selectedIdType?.value)
        newComponent.selectedCountryOption = selectedCountryOption
        newComponent.selectedIdTypeOption = selectedIdTypeOption
        newComponent.idValueViewState = idValueViewState
        return newComponent
    }

    /**
     * The same TextController is kept even though idValue changes, so the controller's text is not
     * reset from value.
     */
    fun withIdValue(value: String?): InputInternationalDbComponent {
        val newComponent = this.copy(idValue = value)
        newComponent.selectedCountryOption = selectedCountryOption
        newComponent.selectedIdTypeOption = selectedIdTypeOption
        newComponent.idValueViewState = idValueViewState
        return newComponent
    }
}
