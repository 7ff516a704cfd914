package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import kotlinx.parcelize.Parcelize

/**
 * The components pinned below a step's page; those from [Attributes.firstBelowTheFoldChildIndex]
 * on start out of sight.
 */
@Parcelize
class Footer(
  override val name: String,
  override val attributes: Attributes?,
  override val children: List<UiComponentConfig>?,
) : UiComponentContainerConfig {
  @Parcelize
  class Attributes(
    val firstBelowTheFoldChildIndex: Int?,
  ) : UiComponentAttributes
}
