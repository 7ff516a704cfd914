/*
 * Holds a text input's state from an InputText config: prefilled value, hidden and disabled flags,
 * error text style, and a live text controller shared by edited copies.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.squareup.moshi.Json
import com.squareup.workflow1.ui.TextController
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputText
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.steps.image.Disableable
import app.steps.image.HideableComponentState
import app.steps.image.StringComponentBinding

@Parcelize
data class InputTextComponent(
    override val name: String,
    internal val value: String,
    override val hidden: TalnoTiaBoolean?,
    override val disabled: TalnoTiaBoolean?,
    val errorTextStyle: TextBasedComponentStyle?,
) : UiComponent, StringComponentBinding, Disableable, HideableComponentState {
    @IgnoredOnParcel
    override val children = mutableListOf<UiComponent>()

    /**
     * Left out of both parcels and JSON, so a restored instance gets a new controller seeded from
     * value.
     */
    @IgnoredOnParcel
    @Json(ignore = true)
    override var textController: TextController = TextController(value)

    /**
     * A missing prefill becomes an empty string, and missing attributes or styles leave the flags
     * and error style null.
     */
    constructor(
        config: InputText,
    ) : this(
        config.name,
        config.attributes?.prefill ?: "",
        config.attributes?.hidden,
        config.attributes?.disabled,
        config.styles?.errorTextStyle,
    )

    // The copy keeps using this component's text controller.
    override fun createComponent(newString: String): InputTextComponent {
        // copy runs the initializer again and makes a new controller seeded with newString, so the
        // old controller is assigned back over it.
        return copy(value = newString).also { it.textController = textController }
    }
}
