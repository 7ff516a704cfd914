/*
 * Parcelize generates this container's parcel code, including its child configs. Its attributes
 * carry only a hidden rule for the whole stack.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import kotlinx.parcelize.Parcelize

/**
 * Components laid out side by side.
 */
@Parcelize
class HorizontalStack(
  override val name: String,
  override val attributes: Attributes?,
  override val children: List<UiComponentConfig>?,
) : UiComponentContainerConfig {
  @Parcelize
  class Attributes(
    val hidden: TalnoTiaBoolean? = null,
  ) : UiComponentAttributes
}
