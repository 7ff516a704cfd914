/*
 * Holds a checkbox group's selected option names as a set, with hidden and disabled flags, for a
 * parcelable step screen. The constructor seeds a string-set controller, and createComponent
 * copies with a new set but reuses that controller.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.squareup.moshi.Json
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputCheckboxGroup
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.StringSetController
import app.steps.image.Disableable
import app.steps.image.HideableComponentState
import app.steps.image.SetComponentBinding
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputCheckboxGroupComponent(
    override val name: String,
    val value: Set<String>,
    override val hidden: TalnoTiaBoolean?,
    override val disabled: TalnoTiaBoolean?
) : UiComponent, Disableable, HideableComponentState, SetComponentBinding {
    /**
     * Body properties are outside equals, copy and the parcel, so every copy begins with empty
     * lists.
     */
    @IgnoredOnParcel override val children = mutableListOf<UiComponent>()
    @IgnoredOnParcel val errors = mutableListOf<String>()
    /**
     * Built from the set given at construction; Moshi ignores it.
     */
    @IgnoredOnParcel @Json(ignore = true) override var stringSetController: StringSetController = StringSetController(value)

    /**
     * Passes the old controller on, so the view keeps one controller across copies.
     */
    override fun createComponent(newValue: Set<String>): InputCheckboxGroupComponent {
        return copy(value = newValue).also { it.stringSetController = stringSetController }
    }

    /**
     * toSet drops duplicate prefill entries, e.g. [a, a, b] becomes {a, b}; no attributes or
     * prefill gives an empty set.
     */
    constructor(config: InputCheckboxGroup) : this(
        config.name,
        config.attributes?.prefill?.toSet() ?: setOf(),
        config.attributes?.hidden,
        config.attributes?.disabled
    )
}
