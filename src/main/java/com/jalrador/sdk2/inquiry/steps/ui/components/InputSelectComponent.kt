/*
 * Turns an InputSelect config into parcelable select-box state. The option list is mapped to
 * Option values, and the initial selection is the options whose value equals the prefill.
 * createComponent returns a copy holding a new selection. That copy keeps the existing
 * CountrySelectState controller instead of building a new one, so every copy of this state shares
 * the same controller instance.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputSelect
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.InputSelectComponentStyle
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.CountrySelectState
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.steps.image.Disableable
import app.steps.image.HideableComponentState
import app.steps.image.ListComponentBinding
import app.steps.image.SelectBoxComponentState

@Parcelize
internal data class InputSelectComponent public constructor(
    override val name: String,
    override val styles: InputSelectComponentStyle?,
    val selectedOptions: List<Option>,
    override val hidden: TalnoTiaBoolean?,
    override val disabled: TalnoTiaBoolean?,
    override val label: String?,
    val placeholder: String?,
    override val options: List<Option>
) : UiComponent, ListComponentBinding, SelectBoxComponentState, Disableable, HideableComponentState {

    /**
     * This is a body property, so it is left out of equals, copy and parcelling; each copy and
     * each restored instance starts with an empty list.
     */
    val errors: MutableList<ErrorComponent> = mutableListOf()

    @IgnoredOnParcel
    override val children: MutableList<UiComponent> = mutableListOf()

    override val selectedValues: List<Option> get() = selectedOptions

    @IgnoredOnParcel
    override val isRequired: Boolean = false

    /**
     * Built from the constructor's selection. After unparcelling it is rebuilt from the restored
     * selectedOptions, because it is ignored on parcel.
     */
    @IgnoredOnParcel
    override var controller: CountrySelectState = CountrySelectState(selectedOptions)

    override fun createComponent(selectedOptions: List<Option>): InputSelectComponent {
        return copy(
            selectedOptions = selectedOptions
        ).apply {
            // copy runs the property initializer, which would create a fresh CountrySelectState
            // from the new selection; reassigning here keeps the caller's controller.
            this.controller = this@InputSelectComponent.controller
        }
    }

    public companion object {
        public fun fromConfig(
            config: InputSelect
        ): InputSelectComponent {
            // With options B/"b" and C/"c" and a prefill of "c", the selection is
            // [Option("C","c")]. If nothing matches, the selection is empty; every option that
            // shares the prefill value is selected; null attributes give two empty lists.
            return InputSelectComponent(
                selectedOptions = config.attributes?.options
                    ?.filter { option ->
                        option.value == config.attributes?.prefill
                    }?.map { selectOption -> Option(selectOption.text, selectOption.value) }
                    ?: emptyList(),
                name = config.name,
                styles = config.styles,
                hidden = config.attributes?.hidden,
                disabled = config.attributes?.disabled,
                label = config.attributes?.label,
                placeholder = config.attributes?.placeholder,
                options = config.attributes?.options?.map { selectOption -> Option(selectOption.text, selectOption.value) } ?: emptyList()
            )
        }
    }
}
