package app.steps.image

import com.jalrador.sdk2.inquiry.steps.ui.components.Option
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.CountrySelectState

/**
 * Builds a list component from its initially selected options.
 */
interface ListComponentBinding {
    val controller: CountrySelectState

    fun createComponent(selectedOptions: List<Option>): UiComponent
}
