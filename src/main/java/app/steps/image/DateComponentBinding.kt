/*
 * Builds a UI component from an initial string state and exposes a DateController alongside it.
 */
package app.steps.image

import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.DateController

interface DateComponentBinding {
    fun createComponent(initialState: String): UiComponent

    val dateController: DateController
}
