package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.InputSelectComponentStyle
import kotlinx.parcelize.Parcelize

/**
 * A multiple-choice drop-down of a UI step, the options whose values are in [Attributes.prefill]
 * chosen at first.
 */
@Parcelize
class InputMultiSelect(
  override val name: String,
  override val attributes: Attributes?,
  val styles: InputSelectComponentStyle?,
) : UiComponentConfig {
  @Parcelize
  class Attributes(
    val options: List<InputSelect.Option>?,
    val prefill: List<String>?,
    val label: String? = null,
    val placeholder: String? = null,
    val hidden: TalnoTiaBoolean? = null,
    val disabled: TalnoTiaBoolean? = null,
  ) : UiComponentAttributes
}
