/*
 * Inflates an image preview layout and returns its root ImageView at once. The style from the
 * preview config is applied later, inside the helper's onReady callback.
 */
package app.steps.image

import android.widget.ImageView

import com.jalrador.sdk2.inquiry.network.dto.ui.components.CombinedStepImagePreview
import com.jalrador.sdk2.inquiry.steps.ui.components.ImagePreviewComponent

import styling.applyImageStyle
import uihelper.UiComponentHelper

import databinding.ImagePreviewBinding

internal fun ImagePreviewComponent.createImagePreview(
    uiComponentHelper: UiComponentHelper,
    config: CombinedStepImagePreview
): ImageView {
    val binding = ImagePreviewBinding.inflate(uiComponentHelper.layoutInflater)
    // Styling waits for onReady, so the caller first receives an unstyled view.
    uiComponentHelper.onReady {
        bindPreview(binding, config)
    }
    return binding.root
}

private fun bindPreview(binding: ImagePreviewBinding, preview: CombinedStepImagePreview) {
    binding.imageView.applyImageStyle(preview.styles)
}
