/*
 * Holds the state of a radio group input, keeping the selected option as a string along with its
 * name and hidden and disabled flags from an InputRadioGroup config. The TextController, which is
 * neither parceled nor serialized, holds the live value. createComponent returns an updated copy
 * that reuses this instance's controller.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import app.steps.image.Disableable
import app.steps.image.HideableComponentState
import app.steps.image.StringComponentBinding
import com.squareup.moshi.Json
import com.squareup.workflow1.ui.TextController
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputRadioGroup
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputRadioGroupComponent(
  override val name: String,
  private val value: String,
  override val hidden: TalnoTiaBoolean?,
  override val disabled: TalnoTiaBoolean?,
) : UiComponent,
  StringComponentBinding,
  Disableable,
  HideableComponentState {

  constructor(config: InputRadioGroup) : this(
    name = config.name,
    value = config.attributes?.prefill ?: "",
    hidden = config.attributes?.hidden,
    disabled = config.attributes?.disabled,
  )

  @IgnoredOnParcel
  override val children: List<UiComponent> = mutableListOf()

  /**
   * Seeded from value at construction, so a restored instance gets a new controller holding the
   * stored value.
   */
  @IgnoredOnParcel
  @Json(ignore = true)
  override var textController: TextController = TextController(value)

  override fun createComponent(newString: String): InputRadioGroupComponent =
    copy(value = newString).also {
      // Keeps the existing controller, overriding the fresh one the copy's initializer built from
      // newString.
      it.textController = textController
    }
}
