package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import kotlinx.parcelize.Parcelize

/**
 * A checkbox of a UI step, ticked at first when its [Attributes.prefill] is true.
 */
@Parcelize
class InputCheckbox(
  override val name: String,
  override val attributes: Attributes?,
) : UiComponentConfig {
  @Parcelize
  class Attributes(
    val prefill: Boolean?,
    val hidden: TalnoTiaBoolean? = null,
    val disabled: TalnoTiaBoolean? = null,
  ) : UiComponentAttributes
}
