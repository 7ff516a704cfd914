package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import kotlinx.parcelize.Parcelize

/**
 * An image the server hosts, shown on a UI step unless its [Attributes.hidden] rule holds.
 */
@Parcelize
class RemoteImage(
  override val name: String,
  override val attributes: Attributes?,
) : UiComponentConfig {
  @Parcelize
  class Attributes(val hidden: TalnoTiaBoolean? = null) : UiComponentAttributes
}
