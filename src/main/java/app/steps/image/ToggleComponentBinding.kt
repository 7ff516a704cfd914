/*
 * Builds a UI component from an initial on/off state and exposes a TwoStateViewController.
 */
package app.steps.image

import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.TwoStateViewController

interface ToggleComponentBinding {
    fun createComponent(state: Boolean): UiComponent

    val twoStateViewController: TwoStateViewController
}
