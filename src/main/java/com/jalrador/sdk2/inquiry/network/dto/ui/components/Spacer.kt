package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.SpacerComponentStyle
import kotlinx.parcelize.Parcelize

/**
 * Empty space between components: its [Attributes.height] (such as "24px") or the sizes of its
 * [styles].
 */
@Parcelize
class Spacer(
  override val name: String,
  override val attributes: Attributes?,
  val styles: SpacerComponentStyle?,
) : UiComponentConfig {
  @Parcelize
  class Attributes(
    val height: String?,
    val hidden: TalnoTiaBoolean? = null,
  ) : UiComponentAttributes
}
