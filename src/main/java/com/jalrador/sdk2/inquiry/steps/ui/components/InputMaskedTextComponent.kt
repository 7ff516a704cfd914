/*
 * Holds the state of a masked text input as a parcelable data class built from an InputMaskedText
 * config, whose prefill becomes the starting value. The text controller sits outside the primary
 * constructor and is skipped by parceling and JSON, so createComponent hands it to each copy by
 * hand.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.squareup.moshi.Json
import com.squareup.workflow1.ui.TextController
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputMaskedText
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.InputTextBasedComponentStyle
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.steps.image.Disableable
import app.steps.image.HideableComponentState
import app.steps.image.StringComponentBinding

@Parcelize
internal data class InputMaskedTextComponent(
    override val name: String,
    val value: String,
    override val hidden: TalnoTiaBoolean?,
    override val disabled: TalnoTiaBoolean?,
    val styles: InputTextBasedComponentStyle?,
) : StringComponentBinding, Disableable, HideableComponentState, UiComponent {

    @IgnoredOnParcel
    override val children: MutableList<UiComponent> = mutableListOf()

    /**
     * Because it is declared in the body, copy() would build a fresh controller from the new
     * value; the reassignment in createComponent is what keeps the existing one.
     */
    @IgnoredOnParcel
    @Json(ignore = true)
    override var textController = TextController(value)

    /**
     * Returns a copy holding the new string value that keeps this component's text controller.
     */
    override fun createComponent(newString: String) =
        this.copy(
            value = newString,
        ).also { it.textController = textController }

    /**
     * A missing attributes object or a null prefill yields an empty starting value.
     */
    constructor(config: InputMaskedText) : this(
        name = config.name,
        value = config.attributes?.prefill.orEmpty(),
        hidden = config.attributes?.hidden,
        disabled = config.attributes?.disabled,
        styles = config.styles,
    )
}
