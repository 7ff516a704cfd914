package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.InputTextBasedComponentStyle
import kotlinx.parcelize.Parcelize

/**
 * A multi-line text field of a UI step, filled at first with its [Attributes.prefill].
 */
@Parcelize
class InputTextArea(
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
}
