/*
 * Holds the state of a multi-select input as a parcelable data class that fromConfig builds from
 * an InputMultiSelect config. Both the full option list and the preselected subset become Option
 * values. The selection controller starts from the initial selection. Because the controller lives
 * outside the constructor and is skipped when parceling, createComponent passes it on to each
 * copy.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputMultiSelect
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.InputSelectComponentStyle
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.CountrySelectState
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.steps.image.Disableable
import app.steps.image.HideableComponentState
import app.steps.image.ListComponentBinding
import app.steps.image.SelectBoxComponentState

@Parcelize
internal data class InputMultiSelectComponent(
    override val name: String,
    override val styles: InputSelectComponentStyle?,
    val selectedOptions: List<Option>,
    override val hidden: TalnoTiaBoolean?,
    override val disabled: TalnoTiaBoolean?,
    override val label: String?,
    val placeholder: String?,
    override val options: List<Option>,
) : ListComponentBinding, SelectBoxComponentState, Disableable, HideableComponentState,
    UiComponent {

    @IgnoredOnParcel
    override val children: MutableList<UiComponent> = mutableListOf()

    override val selectedValues: List<Option> get() = selectedOptions

    /**
     * Declared in the body, so copy() would otherwise seed a new controller; createComponent
     * reassigns it to keep the same one.
     */
    @IgnoredOnParcel
    override var controller = CountrySelectState(selectedOptions)

    /**
     * Returns a copy holding the new selected options that keeps this component's selection controller.
     */
    override fun createComponent(selectedOptions: List<Option>) =
        this.copy(
            selectedOptions = selectedOptions,
        ).also { it.controller = controller }

    /**
     * Always true, because it reads the private enabled field, which is fixed at true.
     */
    override val isRequired: Boolean
        get() = enabled

    @IgnoredOnParcel
    private val enabled = true

    companion object {
        fun fromConfig(config: InputMultiSelect): InputMultiSelectComponent {
            val allOptions = config.attributes?.options
            // The prefill values are collected into a set that is used only for membership checks.
            val initialOptions = config.attributes?.prefill?.toSet().orEmpty()

            // Prefill entries that match no option are dropped, and the order follows the option
            // list rather than the prefill. For example, options a, b, c with prefill c, a select
            // a then c. A null option list gives an empty selection even when a prefill is
            // present.
            val initialSelectedOptions =
                allOptions?.filter { it.value in initialOptions }
                    ?.map { Option(it.text, it.value) }
                    ?: emptyList()

            return InputMultiSelectComponent(
                name = config.name,
                styles = config.styles,
                selectedOptions = initialSelectedOptions,
                hidden = config.attributes?.hidden,
                disabled = config.attributes?.disabled,
                label = config.attributes?.label,
                placeholder = config.attributes?.placeholder,
                options = config.attributes?.options?.map { Option(it.text, it.value) }.orEmpty(),
            )
        }
    }
}
