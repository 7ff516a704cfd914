package com.jalrador.sdk2.inquiry.network.dto.ui.components

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import kotlinx.parcelize.Parcelize

/**
 * Components stacked in one area that is pressed as a whole.
 */
@Parcelize
class ClickableStack(
  override val name: String,
  override val attributes: Attributes?,
  override val children: List<UiComponentConfig>?,
  val styles: ClickableStackComponentStyle?,
) : UiComponentContainerConfig {
  @Parcelize
  class Attributes(
    val hidden: TalnoTiaBoolean? = null,
    val disabled: TalnoTiaBoolean? = null,
  ) : UiComponentAttributes

  /** The stack's look as the server sends it; no file reads a member of it yet. */
  @Parcelize
  class ClickableStackComponentStyle : Parcelable
}
