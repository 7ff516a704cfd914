package com.jalrador.sdk2.inquiry.network.dto.ui.components

/**
 * A component config that holds other component configs, laid out inside it.
 */
sealed interface UiComponentContainerConfig : UiComponentConfig {
  val children: List<UiComponentConfig>?
}
