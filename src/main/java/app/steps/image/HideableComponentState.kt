package app.steps.image

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

/**
 * A component with children whose hidden flag is a TalnoTiaBoolean.
 */
interface HideableComponentState {
    val children: List<UiComponent>

    val hidden: TalnoTiaBoolean?
}
