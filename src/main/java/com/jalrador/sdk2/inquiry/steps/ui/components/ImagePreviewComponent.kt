package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.ui.components.CombinedStepImagePreview
import kotlinx.parcelize.Parcelize

/**
 * The preview of a picture taken in a combined step, shown under its component name.
 */
@Parcelize
internal data class ImagePreviewComponent(
    override val name: String,
) : UiComponent {
    constructor(config: CombinedStepImagePreview) : this(config.name)
}
