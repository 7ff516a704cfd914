package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.LocalImageComponentStyle
import kotlinx.parcelize.Parcelize

/**
 * An image the SDK ships, shown on a UI step unless its [Attributes.hidden] rule holds.
 */
@Parcelize
class LocalImage(
  override val name: String,
  override val attributes: Attributes?,
  val styles: LocalImageComponentStyle? = null,
) : UiComponentConfig {
  @Parcelize
  class Attributes(val image: Image? = null, val hidden: TalnoTiaBoolean? = null) : UiComponentAttributes

  /** The SDK's own pictures a step can show. */
  enum class Image { DOCUMENT_START_HERO }
}
