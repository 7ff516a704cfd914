/*
 * Builds a UI component from an initial number, which may be null, and exposes a NumberController.
 */
package app.steps.image

import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.NumberController

interface NumberComponentBinding {
    fun createComponent(initialState: Number?): UiComponent

    val numberController: NumberController
}
