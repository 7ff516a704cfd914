package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import kotlinx.parcelize.Parcelize

/**
 * A signature pad of a UI step and the rules that hide or disable it.
 */
@Parcelize
class ESignature(
  override val name: String,
  override val attributes: Attributes?,
) : UiComponentConfig {
  @Parcelize
  class Attributes(
    val hidden: TalnoTiaBoolean?,
    val disabled: TalnoTiaBoolean?,
  ) : UiComponentAttributes
}
