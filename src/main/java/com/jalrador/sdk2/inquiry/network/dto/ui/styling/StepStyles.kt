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

  /** Cancel-button styles of a step: the look of the button. */
  @Parcelize
  class StepCancelButtonComponentStyleContainer(val base: ButtonCancelComponentStyle? = null) : Parcelable

  /** Text styles of a step's title or body: the look of the text. */
  @Parcelize
  class StepTextBasedComponentStyleContainer(val base: TextBasedComponentStyle? = null) : Parcelable

  @Parcelize
  class StepTextBasedComponentStyle(val base: StepTextBasedComponentStyleContainer? = null) : Parcelable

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

  /**
   * Styles of a government id step's pages (review, errors): background, header buttons, the
   * illustration, title and body texts and the two buttons; the `*Value` members are the looks the
   * views take.
   */
  @Parcelize
  class GovernmentIdStepStyle(
    val backgroundImage: StepBackgroundImageStyle? = null,
    val backgroundColor: SimpleElementColor? = null,
    val headerButtonColor: SimpleElementColor? = null,
    val imageLocalStyle: GovernmentIdStepImageLocalStyle? = null,
    val titleStyle: StepTextBasedComponentStyle? = null,
    val textStyle: StepTextBasedComponentStyle? = null,
    val buttonPrimaryStyle: StepPrimaryButtonComponentStyle? = null,
    val buttonSecondaryStyle: StepSecondaryButtonComponentStyle? = null,
  ) : Parcelable, StepStyle {
    override val backgroundImageName: String? get() = backgroundImage?.base?.image?.localName
    val backgroundColorValue: Int? get() = backgroundColor?.base?.value
    val headerButtonColorValue: Int? get() = headerButtonColor?.base?.value
    val titleStyleValue: TextBasedComponentStyle? get() = titleStyle?.base?.base
    val textStyleValue: TextBasedComponentStyle? get() = textStyle?.base?.base
    val buttonPrimaryStyleValue: ButtonSubmitComponentStyle? get() = buttonPrimaryStyle?.base?.base
    val buttonSecondaryStyleValue: ButtonCancelComponentStyle? get() = buttonSecondaryStyle?.base?.base
  }
}
