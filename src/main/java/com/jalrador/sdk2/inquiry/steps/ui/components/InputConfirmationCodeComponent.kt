/*
 * Models a confirmation-code text input as an immutable, parcelable value with hidden and disabled
 * flags. A text controller seeded from value and a separate code-state holder live outside the
 * parcel. createComponent copies with new text and hands the existing text controller on.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.squareup.moshi.Json
import com.squareup.workflow1.ui.TextController
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputConfirmationCode
import app.steps.image.Disableable
import app.steps.image.HideableComponentState
import app.steps.image.StringComponentBinding
import confirmationstate.ConfirmationCodeState
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputConfirmationCodeComponent(
    override val name: String,
    val value: String,
    override val hidden: TalnoTiaBoolean?,
    override val disabled: TalnoTiaBoolean?
) : UiComponent, StringComponentBinding, Disableable, HideableComponentState {
    /**
     * Excluded from equals, copy and the parcel; each copy gets fresh empty lists.
     */
    @IgnoredOnParcel override val children = mutableListOf<UiComponent>()
    @IgnoredOnParcel val errors = mutableListOf<String>()
    /**
     * Created from value at construction; Moshi skips it.
     */
    @IgnoredOnParcel @Json(ignore = true) override var textController: TextController = TextController(value)

    /**
     * Created anew for each instance, including every copy from createComponent, so it is not
     * carried over the way textController is.
     */
    @IgnoredOnParcel val stateHolder = ConfirmationCodeState()

    /**
     * An absent attributes block or prefill gives an empty string.
     */
    constructor(config: InputConfirmationCode) : this(
        config.name,
        config.attributes?.prefill ?: "",
        config.attributes?.hidden,
        config.attributes?.disabled
    )

    /**
     * Reassigning keeps the text controller bound to the view across copies.
     */
    override fun createComponent(newString: String): InputConfirmationCodeComponent {
        return copy(value = newString).also { it.textController = textController }
    }
}
