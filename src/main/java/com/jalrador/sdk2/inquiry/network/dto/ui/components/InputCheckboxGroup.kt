package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import kotlinx.parcelize.Parcelize

/**
 * A group of checkboxes of a UI step, one per option of [Attributes.options], those named by its
 * [Attributes.prefill] ticked at first.
 */
@Parcelize
class InputCheckboxGroup(
  override val name: String,
  override val attributes: Attributes?,
) : UiComponentConfig {
  @Parcelize
  class Attributes(
    val prefill: List<String>?,
    val options: List<InputSelect.Option>? = null,
    val hidden: TalnoTiaBoolean? = null,
    val disabled: TalnoTiaBoolean? = null,
  ) : UiComponentAttributes
}
