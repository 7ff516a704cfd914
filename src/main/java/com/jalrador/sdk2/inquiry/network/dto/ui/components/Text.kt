package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle
import kotlinx.parcelize.Parcelize

/**
 * A text paragraph of a UI step: its [Attributes.text] and the rules that hide or disable it.
 */
@Parcelize
class Text(
  override val name: String,
  override val attributes: Attributes?,
  val styles: TextBasedComponentStyle? = null,
) : UiComponentConfig {
  @Parcelize
  class Attributes(
    val text: String?,
    val hidden: TalnoTiaBoolean? = null,
    val disabled: TalnoTiaBoolean? = null,
  ) : UiComponentAttributes
}
