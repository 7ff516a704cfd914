package com.jalrador.sdk2.inquiry.network.dto.ui.components

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.InputSelectComponentStyle
import kotlinx.parcelize.Parcelize

/**
 * A drop-down of a UI step, the option whose value is [Attributes.prefill] chosen at first.
 */
@Parcelize
class InputSelect(
  override val name: String,
  override val attributes: Attributes?,
  val styles: InputSelectComponentStyle?,
) : UiComponentConfig {
  @Parcelize
  class Attributes(
    val options: List<Option>?,
    val prefill: String?,
    val label: String? = null,
    val placeholder: String? = null,
    val hidden: TalnoTiaBoolean? = null,
    val disabled: TalnoTiaBoolean? = null,
  ) : UiComponentAttributes

  /** One choice of a select input: the text shown and the value sent. */
  @Parcelize
  class Option(val text: String, val value: String) : Parcelable
}
