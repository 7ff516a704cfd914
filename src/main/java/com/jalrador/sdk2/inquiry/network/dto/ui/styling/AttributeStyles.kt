/*
 * Groups the per-attribute style holders of server-described components, one Parcelable data class
 * for each component and attribute pair. Each holder wraps values from StyleElements: usually a
 * single base value, and for text-bearing inputs extra entries such as value, placeholder, label,
 * description or error. Every field is nullable, so a missing entry stays null. The
 * whole-component styles in ComponentStyles and the step styles nest these holders. As data
 * classes, two holders compare equal when their wrapped values do.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.ComplexElementColor
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.FontName
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.FontWeightContainer
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Measurement
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.MeasurementSet
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Position
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.SimpleElementColor
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.ChildSizes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.AxisContainer
import kotlinx.parcelize.Parcelize

/**
 * Per-attribute styles of server-described UI components (as the styling JSON adapters read them):
 * each holds a value for the base state and, where the component has them, for its parts.
 */
object AttributeStyles {
  /**
   * Border colour of a button as a ComplexElementColor, a type with no properties, so the holder
   * only records whether a base entry was given.
   */
  @Parcelize
  data class ButtonBasedBorderColorStyle(
    val base: ComplexElementColor?,
  ) : Parcelable

  /**
   * Corner radius of a button: one Size, either dp or a share of the parent.
   */
  @Parcelize
  data class ButtonBasedBorderRadiusStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Font size of a button's text, a single Measurement around a dp or percent Size.
   */
  @Parcelize
  data class ButtonBasedFontSizeStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Font weight of a button; FontWeightContainer has no properties of its own.
   */
  @Parcelize
  data class ButtonBasedFontWeightStyle(
    val base: FontWeightContainer?,
  ) : Parcelable

  /**
   * Button height as one Measurement; a base of 48 reads through Size.fromJson as DPSize(48.0).
   */
  @Parcelize
  data class ButtonBasedHeightStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Horizontal placement of a button: START, CENTER or END, read by name through EnumWireNames.
   */
  @Parcelize
  data class ButtonBasedJustifyStyle(
    val base: Position?,
  ) : Parcelable

  /**
   * Letter spacing of a button's text, one Measurement.
   */
  @Parcelize
  data class ButtonBasedLetterSpacingStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Outer spacing of a button per side: MeasurementSet wraps a SizeSet of top, bottom, left and
   * right.
   */
  @Parcelize
  data class ButtonBasedMarginStyle(
    val base: MeasurementSet?,
  ) : Parcelable

  /**
   * Text colour of a button, held as the property-less ComplexElementColor.
   */
  @Parcelize
  data class ButtonBasedTextColorStyle(
    val base: ComplexElementColor?,
  ) : Parcelable

  /**
   * Button width; a base of {"percent": 50} reads as PercentSize(50.0), a share of the parent,
   * whose dp is null.
   */
  @Parcelize
  data class ButtonBasedWidthStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Inner spacing of a button, one Size per side, each side nullable on its own.
   */
  @Parcelize
  data class ButtonBasedPaddingStyle(
    val base: MeasurementSet?,
  ) : Parcelable

  /**
   * Font of a button's text, by the theme font name the server sends as a plain string.
   */
  @Parcelize
  data class ButtonBasedFontFamilyStyle(
    val base: FontName?,
  ) : Parcelable

  /**
   * Line height of a button's text as one Measurement.
   */
  @Parcelize
  data class ButtonBasedLineHeightStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Border width of a button per side, so each of the four edges may differ.
   */
  @Parcelize
  data class ButtonBasedBorderWidthStyle(
    val base: MeasurementSet?,
  ) : Parcelable

  /**
   * Alignment of a clickable stack's content as one PositionType.
   */
  @Parcelize
  data class ClickableStackAlignmentStyle(
    val base: Position?,
  ) : Parcelable

  /**
   * Background of a clickable stack, a property-less ComplexElementColor.
   */
  @Parcelize
  data class ClickableStackBackgroundColorStyle(
    val base: ComplexElementColor?,
  ) : Parcelable

  /**
   * Border colour of a clickable stack, the same property-less colour type.
   */
  @Parcelize
  data class ClickableStackBorderColorStyle(
    val base: ComplexElementColor?,
  ) : Parcelable

  /**
   * Corner radius of a clickable stack, in dp or as a percent.
   */
  @Parcelize
  data class ClickableStackBorderRadiusStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Per-side border widths of a clickable stack.
   */
  @Parcelize
  data class ClickableStackBorderWidthStyle(
    val base: MeasurementSet?,
  ) : Parcelable

  /**
   * How a clickable stack sizes its children; ChildSizes has no properties.
   */
  @Parcelize
  data class ClickableStackChildSizesStyle(
    val base: ChildSizes?,
  ) : Parcelable

  /**
   * Space between a clickable stack's children, one Measurement.
   */
  @Parcelize
  data class ClickableStackGapStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Per-side outer spacing of a clickable stack.
   */
  @Parcelize
  data class ClickableStackMarginStyle(
    val base: MeasurementSet?,
  ) : Parcelable

  /**
   * Per-side inner spacing of a clickable stack.
   */
  @Parcelize
  data class ClickableStackPaddingStyle(
    val base: MeasurementSet?,
  ) : Parcelable

  /**
   * Width of a clickable stack, in dp or as a share of the parent.
   */
  @Parcelize
  data class ClickableStackWidthStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Fonts of a text-based input by part: the base plus the value, placeholder, label and error
   * texts, each nullable on its own.
   */
  @Parcelize
  data class ComplexTextBasedFontFamilyStyle(
    val base: FontName?,
    val value: FontName?,
    val placeholder: FontName?,
    val label: FontName?,
    val error: FontName?,
  ) : Parcelable

  /**
   * Border colour of a date select, a property-less colour.
   */
  @Parcelize
  data class DateSelectBorderColorStyle(
    val base: ComplexElementColor?,
  ) : Parcelable

  /**
   * Corner radius of a date select.
   */
  @Parcelize
  data class DateSelectBorderRadiusStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Per-side border widths of a date select.
   */
  @Parcelize
  data class DateSelectBorderWidthStyle(
    val base: MeasurementSet?,
  ) : Parcelable

  /**
   * Base text look of an e-signature, holding a whole TextBasedComponentStyle rather than a single
   * value.
   */
  @Parcelize
  data class ESignatureBaseTextStyle(
    val base: TextBasedComponentStyle?,
  ) : Parcelable

  /**
   * Border colour of an e-signature, a property-less colour.
   */
  @Parcelize
  data class ESignatureBorderColorStyle(
    val base: ComplexElementColor?,
  ) : Parcelable

  /**
   * Corner radius of an e-signature.
   */
  @Parcelize
  data class ESignatureBorderRadiusStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Per-side border widths of an e-signature.
   */
  @Parcelize
  data class ESignatureBorderWidthStyle(
    val base: MeasurementSet?,
  ) : Parcelable

  /**
   * Fill colour of an e-signature as a SimpleElementColor, which wraps one ARGB Int.
   */
  @Parcelize
  data class ESignatureFillColorStyle(
    val base: SimpleElementColor?,
  ) : Parcelable

  /**
   * Primary button look of an e-signature: a full ButtonSubmitComponentStyle nested under base.
   */
  @Parcelize
  data class ESignaturePrimaryButtonStylesContainer(
    val base: ButtonSubmitComponentStyle?,
  ) : Parcelable

  /**
   * Secondary button look of an e-signature: a full ButtonCancelComponentStyle under base.
   */
  @Parcelize
  data class ESignatureSecondaryButtonStylesContainer(
    val base: ButtonCancelComponentStyle?,
  ) : Parcelable

  /**
   * E-signature text colours by part, with no base entry: value, placeholder, label and error.
   */
  @Parcelize
  data class ESignatureTextColorStyle(
    val value: ComplexElementColor?,
    val placeholder: ComplexElementColor?,
    val label: ComplexElementColor?,
    val error: ComplexElementColor?,
  ) : Parcelable

  /**
   * E-signature text styles keyed by dialogText, which nests ESignatureBaseTextStyle, so the text
   * look is reached as dialogText?.base.
   */
  @Parcelize
  data class ESignatureTextStylesContainer(
    val dialogText: ESignatureBaseTextStyle?,
  ) : Parcelable

  /**
   * Per-side border widths of a footer.
   */
  @Parcelize
  data class FooterBorderWidthStyle(
    val base: MeasurementSet?,
  ) : Parcelable

  /**
   * Footer colour as a single ARGB value under base.
   */
  @Parcelize
  data class FooterColorStyle(
    val base: SimpleElementColor?,
  ) : Parcelable

  /**
   * Per-side padding of a footer.
   */
  @Parcelize
  data class FooterPaddingStyle(
    val base: MeasurementSet?,
  ) : Parcelable

  /**
   * Backgrounds of the NFC scan: the base, the hint sheet and the error modal each have their own
   * entry.
   */
  @Parcelize
  data class GovernmentIdNfcScanBackgroundColorStyle(
    val base: ComplexElementColor?,
    val hintSheet: ComplexElementColor?,
    val errorModal: ComplexElementColor?,
  ) : Parcelable

  /**
   * Fill colours of the NFC scan: base, background and highlight.
   */
  @Parcelize
  data class GovernmentIdNfcScanFillColorStyle(
    val base: ComplexElementColor?,
    val background: ComplexElementColor?,
    val highlight: ComplexElementColor?,
  ) : Parcelable

  /**
   * Date-input look of the NFC scan, nesting GovernmentIdNfcScanInputDateStylesContainer, which
   * has no properties.
   */
  @Parcelize
  data class GovernmentIdNfcScanInputDateStyles(
    val base: GovernmentIdNfcScanInputDateStylesContainer?,
  ) : Parcelable

  /**
   * Primary button of the NFC scan: a ButtonSubmitComponentStyle under base.
   */
  @Parcelize
  data class GovernmentIdNfcScanPrimaryButtonStylesContainer(
    val base: ButtonSubmitComponentStyle?,
  ) : Parcelable

  /**
   * Alignment of a horizontal stack's children as one PositionType.
   */
  @Parcelize
  data class HorizontalStackAlignmentStyle(
    val base: Position?,
  ) : Parcelable

  /**
   * Layout axis of a horizontal stack; AxisContainer has no properties, while the Axis enum stands
   * apart in StyleElements.
   */
  @Parcelize
  data class HorizontalStackAxisStyle(
    val base: AxisContainer?,
  ) : Parcelable

  /**
   * Background of a horizontal stack as one ARGB value.
   */
  @Parcelize
  data class HorizontalStackBackgroundColorStyle(
    val base: SimpleElementColor?,
  ) : Parcelable

  /**
   * Border colour of a horizontal stack as one ARGB value.
   */
  @Parcelize
  data class HorizontalStackBorderColorStyle(
    val base: SimpleElementColor?,
  ) : Parcelable

  /**
   * Corner radius of a horizontal stack.
   */
  @Parcelize
  data class HorizontalStackBorderRadiusStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Per-side border widths of a horizontal stack.
   */
  @Parcelize
  data class HorizontalStackBorderWidthStyle(
    val base: MeasurementSet?,
  ) : Parcelable

  /**
   * Per-side outer spacing of a horizontal stack.
   */
  @Parcelize
  data class HorizontalStackMarginStyle(
    val base: MeasurementSet?,
  ) : Parcelable

  /**
   * Per-side inner spacing of a horizontal stack.
   */
  @Parcelize
  data class HorizontalStackPaddingStyle(
    val base: MeasurementSet?,
  ) : Parcelable

  /**
   * Letter spacing of a checkbox for its base text, its description and its error text.
   */
  @Parcelize
  data class InputCheckboxLetterSpacingStyle(
    val base: Measurement?,
    val description: Measurement?,
    val error: Measurement?,
  ) : Parcelable

  /**
   * Line height of a checkbox for the same three parts.
   */
  @Parcelize
  data class InputCheckboxLineHeightStyle(
    val base: Measurement?,
    val description: Measurement?,
    val error: Measurement?,
  ) : Parcelable

  /**
   * Fonts of a radio group for its base, description and error texts.
   */
  @Parcelize
  data class InputRadioGroupFontFamilyStyle(
    val base: FontName?,
    val description: FontName?,
    val error: FontName?,
  ) : Parcelable

  /**
   * Font sizes of a radio group for base, description and error.
   */
  @Parcelize
  data class InputRadioGroupFontSizeStyle(
    val base: Measurement?,
    val description: Measurement?,
    val error: Measurement?,
  ) : Parcelable

  /**
   * Letter spacing of a radio group for base, description and error.
   */
  @Parcelize
  data class InputRadioGroupLetterSpacingStyle(
    val base: Measurement?,
    val description: Measurement?,
    val error: Measurement?,
  ) : Parcelable

  /**
   * Text colours of a radio group, each an ARGB SimpleElementColor for base, description and
   * error.
   */
  @Parcelize
  data class InputRadioGroupTextColorStyle(
    val base: SimpleElementColor?,
    val description: SimpleElementColor?,
    val error: SimpleElementColor?,
  ) : Parcelable

  /**
   * Background of a select input, a property-less colour.
   */
  @Parcelize
  data class InputSelectBackgroundColorStyle(
    val base: ComplexElementColor?,
  ) : Parcelable

  /**
   * Border colour of a select input, a property-less colour.
   */
  @Parcelize
  data class InputSelectBorderColorStyle(
    val base: ComplexElementColor?,
  ) : Parcelable

  /**
   * Corner radius of a select input.
   */
  @Parcelize
  data class InputSelectBorderRadiusStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Per-side border widths of a select input.
   */
  @Parcelize
  data class InputSelectBorderWidthStyle(
    val base: MeasurementSet?,
  ) : Parcelable

  /**
   * Text colours of a select input by part, without a base: value, placeholder, label and error.
   */
  @Parcelize
  data class InputSelectTextColorStyle(
    val value: ComplexElementColor?,
    val placeholder: ComplexElementColor?,
    val label: ComplexElementColor?,
    val error: ComplexElementColor?,
  ) : Parcelable

  /**
   * Font sizes of a select input for base, label and error; unlike the colours, this holder has no
   * placeholder entry.
   */
  @Parcelize
  data class InputSelectTextFontSizeStyle(
    val base: Measurement?,
    val label: Measurement?,
    val error: Measurement?,
  ) : Parcelable

  /**
   * Letter spacing of a select input for base, label and error.
   */
  @Parcelize
  data class InputSelectTextLetterSpacingStyle(
    val base: Measurement?,
    val label: Measurement?,
    val error: Measurement?,
  ) : Parcelable

  /**
   * Line height of a select input for base, label and error.
   */
  @Parcelize
  data class InputSelectTextLineHeightStyle(
    val base: Measurement?,
    val label: Measurement?,
    val error: Measurement?,
  ) : Parcelable

  /**
   * Border colour of a text input, a property-less colour.
   */
  @Parcelize
  data class InputTextBorderColorStyle(
    val base: ComplexElementColor?,
  ) : Parcelable

  /**
   * Corner radius of a text input.
   */
  @Parcelize
  data class InputTextBorderRadiusStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Per-side border widths of a text input.
   */
  @Parcelize
  data class InputTextBorderWidthStyle(
    val base: MeasurementSet?,
  ) : Parcelable

  /**
   * Fill colours of a local image: base and background, each an ARGB value.
   */
  @Parcelize
  data class LocalImageFillColorStyle(
    val base: SimpleElementColor?,
    val background: SimpleElementColor?,
  ) : Parcelable

  /**
   * Height of a local image, in dp or as a percent.
   */
  @Parcelize
  data class LocalImageHeightStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Horizontal placement of a local image.
   */
  @Parcelize
  data class LocalImageJustifyStyle(
    val base: Position?,
  ) : Parcelable

  /**
   * Per-side margin of a local image.
   */
  @Parcelize
  data class LocalImageMarginStyle(
    val base: MeasurementSet?,
  ) : Parcelable

  /**
   * Stroke colour of a local image as one ARGB value.
   */
  @Parcelize
  data class LocalImageStrokeColorStyle(
    val base: SimpleElementColor?,
  ) : Parcelable

  /**
   * Width of a local image, in dp or as a percent.
   */
  @Parcelize
  data class LocalImageWidthStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Fill colour of a QR code as one ARGB value.
   */
  @Parcelize
  data class QRCodeFillColorStyle(
    val base: SimpleElementColor?,
  ) : Parcelable

  /**
   * Horizontal placement of a QR code.
   */
  @Parcelize
  data class QRCodeJustifyStyle(
    val base: Position?,
  ) : Parcelable

  /**
   * Stroke colour of a QR code as one ARGB value.
   */
  @Parcelize
  data class QRCodeStrokeColorStyle(
    val base: SimpleElementColor?,
  ) : Parcelable

  /**
   * Width of a QR code, in dp or as a percent.
   */
  @Parcelize
  data class QRCodeWidthStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Height of a remote image.
   */
  @Parcelize
  data class RemoteImageHeightStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Per-side margin of a remote image.
   */
  @Parcelize
  data class RemoteImageMarginStyle(
    val base: MeasurementSet?,
  ) : Parcelable

  /**
   * Width of a remote image.
   */
  @Parcelize
  data class RemoteImageWidthStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Height of a spacer; a base of 24 reads as DPSize(24.0).
   */
  @Parcelize
  data class SpacerHeightStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Width of a spacer, in dp or as a share of the parent.
   */
  @Parcelize
  data class SpacerWidthStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Font of a text, by theme font name.
   */
  @Parcelize
  data class TextBasedFontFamilyStyle(
    val base: FontName?,
  ) : Parcelable

  /**
   * Font size of a text as one Measurement.
   */
  @Parcelize
  data class TextBasedFontSizeStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Font weight of a text; the container has no properties.
   */
  @Parcelize
  data class TextBasedFontWeightStyle(
    val base: FontWeightContainer?,
  ) : Parcelable

  /**
   * Horizontal placement of a text.
   */
  @Parcelize
  data class TextBasedJustifyStyle(
    val base: Position?,
  ) : Parcelable

  /**
   * Letter spacing of a text.
   */
  @Parcelize
  data class TextBasedLetterSpacingStyle(
    val base: Measurement?,
  ) : Parcelable

  /**
   * Text colour as one ARGB value. TextBasedComponentStyle.textColor points here, so a text's
   * colour is read as textColor?.base?.value.
   */
  @Parcelize
  data class TextBasedTextColorStyle(
    val base: SimpleElementColor?,
  ) : Parcelable

  /** Date-input styles of the NFC scan component; no member is read yet. */
  @Parcelize
  class GovernmentIdNfcScanInputDateStylesContainer() : Parcelable
}
