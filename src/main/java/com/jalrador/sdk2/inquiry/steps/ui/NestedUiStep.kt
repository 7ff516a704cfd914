package com.jalrador.sdk2.inquiry.steps.ui

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.components.UiComponentConfig
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

/**
 * A page shown inside another step (the CTA card, the integration and document start pages): its component
 * configs, the components built from them and the page's styles.
 */
interface NestedUiStep : Parcelable {
  val components: List<UiComponent>?
  val componentConfigs: List<UiComponentConfig>
  val styles: StepStyles.UiStepStyle?
}
