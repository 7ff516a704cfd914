/*
 * Defines the shared button contract: a loading flag driven through onToggled, plus an optional
 * auto-submit interval and countdown text, alongside hide and disable state.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import app.steps.image.Disableable
import app.steps.image.HideableComponentState
import app.steps.image.ToggleListener

internal interface ButtonComponent : UiComponent, Disableable, HideableComponentState, ToggleListener {
    val isLoading: Boolean

    override fun onToggled(isOn: Boolean)

    val autoSubmitIntervalSeconds: Int?
    val autoSubmitCountdownText: String?

    override val name: String
}
