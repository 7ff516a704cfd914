package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.QRCodeComponentStyle
import kotlinx.parcelize.Parcelize

/**
 * A QR code on a UI step, as wide as its [styles] say.
 */
@Parcelize
class QRCode(
  override val name: String,
  override val attributes: Attributes?,
  val styles: QRCodeComponentStyle?,
) : UiComponentConfig {
  @Parcelize
  class Attributes(val hidden: TalnoTiaBoolean? = null) : UiComponentAttributes
}
