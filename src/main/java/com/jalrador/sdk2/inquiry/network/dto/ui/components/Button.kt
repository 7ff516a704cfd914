package com.jalrador.sdk2.inquiry.network.dto.ui.components

/**
 * A button of a UI step; each kind stands for what pressing it does.
 */
sealed interface Button : UiComponentConfig
