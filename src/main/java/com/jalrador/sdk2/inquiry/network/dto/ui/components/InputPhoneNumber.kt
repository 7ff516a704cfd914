package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.InputTextBasedComponentStyle
import kotlinx.parcelize.Parcelize

/**
 * A phone number field of a UI step with its country picker, filled at first with its
 * [Attributes.prefill] in the country of [Attributes.countryCode] (a region code such as "US").
 */
@Parcelize
class InputPhoneNumber(
  override val name: String,
  override val attributes: Attributes?,
  val styles: InputTextBasedComponentStyle?,
) : UiComponentConfig {
  @Parcelize
  class Attributes(
    val prefill: String?,
    val countryCode: String? = null,
    val hidden: TalnoTiaBoolean? = null,
    val disabled: TalnoTiaBoolean? = null,
  ) : UiComponentAttributes
}
