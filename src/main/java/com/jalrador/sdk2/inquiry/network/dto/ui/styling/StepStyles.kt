package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Position
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.SimpleElementColor
import kotlinx.parcelize.Parcelize

/**
 * Step-level styles of an inquiry step (as the styling JSON adapters read them).
 */
object StepStyles {
  @Parcelize
  data class GovernmentIdStepFillColor(
    val base: SimpleElementColor?,
    val governmentIdSelectOptionIcon: SimpleElementColor?,
    val capturePageHintIcon: SimpleElementColor?,
  ) : Parcelable

  @Parcelize
  data class GovernmentIdStepImageLocalStyleContainer(
    val base: LocalImageComponentStyle?,
  ) : Parcelable

  @Parcelize
  data class GovernmentIdStepImageLocalStyle(
    val illustration: GovernmentIdStepImageLocalStyleContainer?,
  ) : Parcelable

  @Parcelize
  data class SelfieStepImageLocalStyleContainer(
    val base: LocalImageComponentStyle?,
  ) : Parcelable

  @Parcelize
  data class StepBackgroundImageNameContainer(
    val localName: String?,
  ) : Parcelable

  @Parcelize
  data class StepBackgroundImageStyle(
    val base: StepBackgroundImageStyleContainer?,
  ) : Parcelable

  @Parcelize
  data class StepPrimaryButtonComponentStyle(
    val base: StepSubmitButtonComponentStyleContainer?,
    val cancelDialogClose: StepSubmitButtonComponentStyleContainer?,
  ) : Parcelable

  @Parcelize
  data class StepSecondaryButtonComponentStyle(
    val base: StepCancelButtonComponentStyleContainer?,
    val cancelDialogResume: StepCancelButtonComponentStyleContainer?,
  ) : Parcelable

  @Parcelize
  data class StepSubmitButtonComponentStyleContainer(
    val base: ButtonSubmitComponentStyle?,
  ) : Parcelable

  @Parcelize
  data class UiStepAlignment(
    val base: Position?,
  ) : Parcelable

  /** Background image of a step: the image by its local name. */
  @Parcelize
  class StepBackgroundImageStyleContainer(val image: StepBackgroundImageNameContainer? = null) : Parcelable

  /** Cancel-button styles of a step; no member is read yet. */
  @Parcelize
  class StepCancelButtonComponentStyleContainer() : Parcelable

  /** Page-level styles of a ui step (the pages built from other steps' styles carry these three over). */
  @Parcelize
  data class UiStepStyle(
    val headerButtonColor: SimpleElementColor? = null,
    val backgroundColor: SimpleElementColor? = null,
    val backgroundImage: StepBackgroundImageStyle? = null,
  ) : Parcelable, StepStyle {
    override val backgroundImageName: String? get() = backgroundImage?.base?.image?.localName
  }

  /** Styles of a document step, as its start page and upload-options dialog read them. */
  @Parcelize
  data class DocumentStepStyle(
    val headerButtonColor: SimpleElementColor? = null,
    val backgroundColor: SimpleElementColor? = null,
    val backgroundImage: StepBackgroundImageStyle? = null,
    val titleStyleValue: TextBasedComponentStyle? = null,
    val textStyleValue: TextBasedComponentStyle? = null,
    val strokeColor: AttributeStyles.LocalImageStrokeColorStyle? = null,
    val fillColor: AttributeStyles.LocalImageFillColorStyle? = null,
    val buttonPrimaryStyleValue: ButtonSubmitComponentStyle? = null,
    val buttonSecondaryStyleValue: ButtonCancelComponentStyle? = null,
  ) : Parcelable, StepStyle {
    override val backgroundImageName: String? get() = backgroundImage?.base?.image?.localName
  }

  /** Styles of an integration (browser) step: those of its page's title, text and button, and of the page. */
  @Parcelize
  class IntegrationStepStyle(
    val titleStyleValue: TextBasedComponentStyle? = null,
    val textStyleValue: TextBasedComponentStyle? = null,
    val buttonPrimaryStyleValue: ButtonSubmitComponentStyle? = null,
    val headerButtonColor: SimpleElementColor? = null,
    val backgroundColor: SimpleElementColor? = null,
    val backgroundImage: StepBackgroundImageStyle? = null,
  ) : Parcelable, StepStyle {
    override val backgroundImageName: String? get() = backgroundImage?.base?.image?.localName
  }

  /** Styles of a selfie step: only its page's background is read yet. */
  @Parcelize
  class SelfieStepStyle(
    val backgroundImage: StepBackgroundImageStyle? = null,
  ) : Parcelable, StepStyle {
    override val backgroundImageName: String? get() = backgroundImage?.base?.image?.localName
  }

  /** Styles of a government id step: only its page's background is read yet. */
  @Parcelize
  class GovernmentIdStepStyle(
    val backgroundImage: StepBackgroundImageStyle? = null,
  ) : Parcelable, StepStyle {
    override val backgroundImageName: String? get() = backgroundImage?.base?.image?.localName
  }
}
