package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import kotlinx.parcelize.Parcelize

/**
 * A field of a UI step for a code the user was sent, filled at first with its [Attributes.prefill].
 */
@Parcelize
class InputConfirmationCode(
  override val name: String,
  override val attributes: Attributes?,
) : UiComponentConfig {
  @Parcelize
  class Attributes(
    val prefill: String?,
    val hidden: TalnoTiaBoolean? = null,
    val disabled: TalnoTiaBoolean? = null,
  ) : UiComponentAttributes
}
