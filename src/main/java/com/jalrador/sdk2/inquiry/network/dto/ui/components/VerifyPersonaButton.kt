package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import kotlinx.parcelize.Parcelize

/**
 * A button that opens the verification page at [Attributes.url].
 */
@Parcelize
class VerifyPersonaButton(
  override val name: String,
  override val attributes: Attributes?,
) : Button {
  @Parcelize
  class Attributes(
    val text: String?,
    val url: String?,
    val hidden: TalnoTiaBoolean? = null,
    val disabled: TalnoTiaBoolean? = null,
    val autoSubmitCountdownText: String? = null,
    val autoSubmitIntervalSeconds: Int? = null,
  ) : UiComponentAttributes
}
