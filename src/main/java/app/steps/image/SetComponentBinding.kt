/*
 * Builds a UI component from an initial set of strings and exposes a StringSetController.
 */
package app.steps.image

import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.StringSetController

interface SetComponentBinding {
    fun createComponent(initialState: Set<String>): UiComponent

    val stringSetController: StringSetController
}
