package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.InputTextBasedComponentStyle
import kotlinx.parcelize.Parcelize

/**
 * A text field of a UI step, filled at first with its [Attributes.prefill].
 */
@Parcelize
class InputText(
  override val name: String,
  override val attributes: Attributes?,
  val styles: InputTextBasedComponentStyle?,
) : UiComponentConfig {
  @Parcelize
  class Attributes(
    val prefill: String?,
    val hidden: TalnoTiaBoolean? = null,
    val disabled: TalnoTiaBoolean? = null,
  ) : UiComponentAttributes

  /** The kind of text the field takes, as the server names it (no file names the kinds). */
  class InputType(val value: String) {
    companion object {
      @FromJson fun fromJson(value: String): InputType = InputType(value)

      @ToJson fun toJson(value: InputType): String = value.value
    }
  }

  /** What the phone may fill the field with, as the server names it (no file names the hints). */
  class AutofillHint(val value: String) {
    companion object {
      @FromJson fun fromJson(value: String): AutofillHint = AutofillHint(value)

      @ToJson fun toJson(value: AutofillHint): String = value.value
    }
  }
}
