/*
 * Builds a UI component from an initial string and exposes a TextController.
 */
package app.steps.image

import com.squareup.workflow1.ui.TextController
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

public interface StringComponentBinding {
    fun createComponent(initialState: String): UiComponent

    val textController: TextController
}
