package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.jalrador.sdk2.inquiry.network.dto.ui.BasicButtonAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.BaseButtonComponentStyle
import kotlinx.parcelize.Parcelize

/**
 * A button that cancels the inquiry.
 */
@Parcelize
class CancelButton(
  override val name: String,
  override val attributes: BasicButtonAttributes?,
  override val styles: BaseButtonComponentStyle? = null,
) : Button
