package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.LocalImageComponentStyle
import kotlinx.parcelize.Parcelize

/**
 * The preview of the picture taken in a step combined into this one.
 */
@Parcelize
class CombinedStepImagePreview(
  override val name: String,
  override val attributes: UiComponentAttributes? = null,
  val styles: LocalImageComponentStyle? = null,
) : UiComponentConfig
