package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.jalrador.sdk2.inquiry.network.dto.EnumWireNames
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.BaseButtonComponentStyle

/**
 * A button of a UI step; each kind stands for what pressing it does.
 */
sealed interface Button : UiComponentConfig {
  override val attributes: Attributes?

  /** The server's own look for the button; without it [Attributes.buttonType] picks the theme's. */
  val styles: BaseButtonComponentStyle?

  /** What every button's attributes hold: its label and which of the two kinds of look it takes. */
  interface Attributes : UiComponentAttributes {
    val text: String?
    val buttonType: ButtonType?
  }

  enum class ButtonType {
    PRIMARY, SECONDARY;

    companion object {
      @FromJson fun fromJson(word: String): ButtonType? = EnumWireNames.find(values(), word)

      @ToJson fun toJson(value: ButtonType): String = EnumWireNames.nameOf(value)
    }
  }
}
