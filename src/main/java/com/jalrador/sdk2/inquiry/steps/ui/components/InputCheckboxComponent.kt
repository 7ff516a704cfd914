/*
 * Models one checkbox as an immutable, parcelable value with mutable state tied to its view.
 * createComponent yields a copy carrying the new value and the same two-state controller.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.squareup.moshi.Json
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputCheckbox
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.TwoStateViewController
import app.steps.image.Disableable
import app.steps.image.HideableComponentState
import app.steps.image.ToggleComponentBinding
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputCheckboxComponent(
    override val name: String,
    val value: Boolean,
    override val hidden: TalnoTiaBoolean?,
    override val disabled: TalnoTiaBoolean?
) : UiComponent, ToggleComponentBinding, Disableable, HideableComponentState {
    /**
     * Declared in the body, so these are outside equals, copy and the parcel, and each copy or
     * unparcelled instance starts with empty lists.
     */
    @IgnoredOnParcel override val children = mutableListOf<UiComponent>()
    @IgnoredOnParcel val errors = mutableListOf<String>()
    /**
     * Seeded from value at construction only; Moshi skips it, and after unparcelling it is
     * rebuilt, not restored.
     */
    @IgnoredOnParcel @Json(ignore = true) override var twoStateViewController: TwoStateViewController = TwoStateViewController(value)

    /**
     * With no explicit value, prefill is used, and a missing attributes block or prefill gives
     * false.
     */
    constructor(config: InputCheckbox, value: Boolean = config.attributes?.prefill ?: false) : this(
        config.name,
        value,
        config.attributes?.hidden,
        config.attributes?.disabled
    )

    /**
     * copy alone would build a fresh controller from newValue; reassigning keeps the instance
     * bound to the view, so toggling true to false still uses the controller made for true.
     */
    override fun createComponent(newValue: Boolean): InputCheckboxComponent {
        return copy(value = newValue).also { it.twoStateViewController = twoStateViewController }
    }
}
