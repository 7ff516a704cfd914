/*
 * Holds a text area's current string along with a TextController. The secondary constructor builds
 * it from an InputTextArea config. createComponent returns a copy carrying a new string that keeps
 * the same controller.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.squareup.moshi.Json
import com.squareup.workflow1.ui.TextController
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputTextArea
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.steps.image.Disableable
import app.steps.image.HideableComponentState
import app.steps.image.StringComponentBinding

@Parcelize
internal data class InputTextAreaComponent internal constructor(
    override val name: String,
    val value: String,
    override val hidden: TalnoTiaBoolean?,
    override val disabled: TalnoTiaBoolean?,
    val errorTextStyle: TextBasedComponentStyle?
) :
    UiComponent,
    StringComponentBinding,
    Disableable,
    HideableComponentState {
    /**
     * A missing prefill, or missing attributes, yields an empty string.
     */
    public constructor(config: InputTextArea) : this(
        name = config.name,
        value = config.attributes?.prefill ?: "",
        errorTextStyle = config.styles?.errorTextStyle,
        hidden = config.attributes?.hidden,
        disabled = config.attributes?.disabled
    )

    @IgnoredOnParcel
    override val children = mutableListOf<UiComponent>()

    val errors: MutableList<ErrorComponent> = mutableListOf()

    /**
     * Skipped by both Moshi and Parcelize, so a restored instance gets a new controller seeded
     * from the restored value.
     */
    @Json(ignore = true)
    @IgnoredOnParcel
    override var textController: TextController = TextController(value)

    /**
     * copy would otherwise seed a fresh controller from newString; the apply block hands over the
     * existing one instead.
     */
    override fun createComponent(newString: String): InputTextAreaComponent =
        copy(value = newString).apply { textController = this@InputTextAreaComponent.textController }
}
