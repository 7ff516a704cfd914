package com.jalrador.sdk2.inquiry.integration

import com.jalrador.sdk2.inquiry.network.dto.ui.styling.BaseButtonComponentStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.ButtonSubmitComponentStyle
import kotlinx.parcelize.Parcelize

/** The look of the integration page's button, taken from the step's primary (submit) button style. */
internal object ButtonStyleMapper {
  fun map(style: ButtonSubmitComponentStyle): BaseButtonComponentStyle =
    ButtonStyle(textColor = style.textColor, backgroundColor = style.backgroundColor)

  /** A button look of its text and fill colours (ARGB). */
  @Parcelize
  class ButtonStyle(
    override val textColor: Int?,
    override val backgroundColor: Int?,
  ) : BaseButtonComponentStyle
}
