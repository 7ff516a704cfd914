/*
 * State of a select box: an optional label and styles, its options, the selected ones, and a
 * required flag.
 */
package app.steps.image

import com.jalrador.sdk2.inquiry.network.dto.ui.InputSelectBoxComponentStyle
import com.jalrador.sdk2.inquiry.steps.ui.components.Option

interface SelectBoxComponentState {
    val label: String?

    val options: List<Option>

    val selectedValues: List<Option>

    val styles: InputSelectBoxComponentStyle?

    val isRequired: Boolean
}
