/*
 * Holds a CTA card's built UI components, their raw configs and the step styling, so the card can
 * be shown as a nested UI step screen.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.ui.components.UiComponentConfig
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles
import com.jalrador.sdk2.inquiry.steps.ui.NestedUiStep
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class CtaCardPage(
    override val components: List<UiComponent>?,
    override val componentConfigs: List<UiComponentConfig>,
    override val styles: StepStyles.UiStepStyle?
) : NestedUiStep
