package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import kotlinx.parcelize.Parcelize

/**
 * A component of a kind this client does not know; the client shows nothing for it.
 */
@Parcelize
data object UnknownComponentConfig : UiComponentConfig {
  override val name: String
    get() = ""
  override val attributes: UiComponentAttributes?
    get() = null
}
