/*
 * Wraps a PrivacyPolicy config as a component that carries only the config's name, with no hidden
 * flag or styling.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.ui.components.PrivacyPolicy
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrivacyPolicyComponent(
    override val name: String,
) : UiComponent {

    constructor(config: PrivacyPolicy) : this(config.name)
}
