package com.jalrador.sdk2.inquiry.network.dto.ui.components

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles
import kotlinx.parcelize.Parcelize

/**
 * A sheet that offers to create an account at [Attributes.url], opened from its call-to-action card
 * (a UI step of its own, [CardCtaPage.uiStep]).
 */
@Parcelize
class CreatePersonaSheet(
  override val name: String,
  override val attributes: Attributes?,
) : UiComponentConfig {
  @Parcelize
  class Attributes(
    val url: String?,
    val autoCompleteOnDismiss: Boolean?,
    val pages: Pages?,
  ) : UiComponentAttributes

  @Parcelize
  class Pages(val ctaCard: CardCtaPage?) : Parcelable

  @Parcelize
  class CardCtaPage(val uiStep: UiStep) : Parcelable

  @Parcelize
  class UiStep(val config: Config, val styles: StepStyles.UiStepStyle?) : Parcelable

  @Parcelize
  class Config(val components: List<UiComponentConfig>?) : Parcelable
}
