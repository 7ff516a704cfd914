/*
 * Describes a button component that carries a url, optional hide and disable rules, and
 * auto-submit countdown fields, next to optional button styles. Through the Button interface, its
 * attributes and styles travel with the component as a Parcelable.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.BaseButtonComponentStyle
import kotlinx.parcelize.Parcelize

/**
 * A button that opens the verification page at [Attributes.url].
 */
@Parcelize
class VerifyPersonaButton(
  override val name: String,
  override val attributes: Attributes?,
  override val styles: BaseButtonComponentStyle? = null,
) : Button {
  /**
   * Every field is nullable. All but text and url default to null, so a config without countdown
   * or button type still builds; text and buttonType override Button.Attributes.
   */
  @Parcelize
  class Attributes(
    override val text: String?,
    val url: String?,
    val hidden: TalnoTiaBoolean? = null,
    val disabled: TalnoTiaBoolean? = null,
    val autoSubmitCountdownText: String? = null,
    val autoSubmitIntervalSeconds: Int? = null,
    override val buttonType: Button.ButtonType? = null,
  ) : Button.Attributes
}
