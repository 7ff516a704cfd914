/*
 * Defines the whole-component styles that step styles and attribute styles nest: a text look,
 * three button looks, and the looks of local images, spacers, QR codes and text-based inputs. The
 * three button classes have the same fifteen fields. Each exposes its two ARGB Int colours through
 * BaseButtonComponentStyle, while its other fields are AttributeStyles holders. The text, button
 * and local-image styles default every field to null. The spacer, QR code and input styles need
 * every argument passed, though each may be null.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Whole-component styles the attribute and step styles refer to.

/** The look of a text: only its colour is read yet. */
@Parcelize
class TextBasedComponentStyle(
  val textColor: AttributeStyles.TextBasedTextColorStyle? = null,
) : Parcelable

/** The look of a step's submit (primary) button, as the server sends it; colours are ARGB. */
@Parcelize
data class ButtonSubmitComponentStyle(
  val padding: AttributeStyles.ButtonBasedPaddingStyle? = null,
  val margin: AttributeStyles.ButtonBasedMarginStyle? = null,
  val justify: AttributeStyles.ButtonBasedJustifyStyle? = null,
  val fontFamily: AttributeStyles.ButtonBasedFontFamilyStyle? = null,
  val fontSize: AttributeStyles.ButtonBasedFontSizeStyle? = null,
  val fontWeight: AttributeStyles.ButtonBasedFontWeightStyle? = null,
  val letterSpacing: AttributeStyles.ButtonBasedLetterSpacingStyle? = null,
  val lineHeight: AttributeStyles.ButtonBasedLineHeightStyle? = null,
  override val textColor: Int? = null,
  val height: AttributeStyles.ButtonBasedHeightStyle? = null,
  val width: AttributeStyles.ButtonBasedWidthStyle? = null,
  override val backgroundColor: Int? = null,
  val borderColor: AttributeStyles.ButtonBasedBorderColorStyle? = null,
  val borderRadius: AttributeStyles.ButtonBasedBorderRadiusStyle? = null,
  val borderWidth: AttributeStyles.ButtonBasedBorderWidthStyle? = null,
) : BaseButtonComponentStyle

/** The look of a step's cancel (secondary) button, as the server sends it; colours are ARGB. */
@Parcelize
data class ButtonCancelComponentStyle(
  val padding: AttributeStyles.ButtonBasedPaddingStyle? = null,
  val margin: AttributeStyles.ButtonBasedMarginStyle? = null,
  val justify: AttributeStyles.ButtonBasedJustifyStyle? = null,
  val fontFamily: AttributeStyles.ButtonBasedFontFamilyStyle? = null,
  val fontSize: AttributeStyles.ButtonBasedFontSizeStyle? = null,
  val fontWeight: AttributeStyles.ButtonBasedFontWeightStyle? = null,
  val letterSpacing: AttributeStyles.ButtonBasedLetterSpacingStyle? = null,
  val lineHeight: AttributeStyles.ButtonBasedLineHeightStyle? = null,
  override val textColor: Int? = null,
  val height: AttributeStyles.ButtonBasedHeightStyle? = null,
  val width: AttributeStyles.ButtonBasedWidthStyle? = null,
  override val backgroundColor: Int? = null,
  val borderColor: AttributeStyles.ButtonBasedBorderColorStyle? = null,
  val borderRadius: AttributeStyles.ButtonBasedBorderRadiusStyle? = null,
  val borderWidth: AttributeStyles.ButtonBasedBorderWidthStyle? = null,
) : BaseButtonComponentStyle

/** The look of a button that submits combined steps (built from the submit or cancel look). */
@Parcelize
data class ButtonCombinedStepComponentStyle(
  val padding: AttributeStyles.ButtonBasedPaddingStyle? = null,
  val margin: AttributeStyles.ButtonBasedMarginStyle? = null,
  val justify: AttributeStyles.ButtonBasedJustifyStyle? = null,
  val fontFamily: AttributeStyles.ButtonBasedFontFamilyStyle? = null,
  val fontSize: AttributeStyles.ButtonBasedFontSizeStyle? = null,
  val fontWeight: AttributeStyles.ButtonBasedFontWeightStyle? = null,
  val letterSpacing: AttributeStyles.ButtonBasedLetterSpacingStyle? = null,
  val lineHeight: AttributeStyles.ButtonBasedLineHeightStyle? = null,
  override val textColor: Int? = null,
  val height: AttributeStyles.ButtonBasedHeightStyle? = null,
  val width: AttributeStyles.ButtonBasedWidthStyle? = null,
  override val backgroundColor: Int? = null,
  val borderColor: AttributeStyles.ButtonBasedBorderColorStyle? = null,
  val borderRadius: AttributeStyles.ButtonBasedBorderRadiusStyle? = null,
  val borderWidth: AttributeStyles.ButtonBasedBorderWidthStyle? = null,
) : BaseButtonComponentStyle

/**
 * Look of a local image: stroke and fill colours and a per-side margin. Every field defaults to
 * null, and StepStyles nests this under the government id and selfie illustration containers as
 * their base.
 */
@Parcelize
data class LocalImageComponentStyle(
  val strokeColorValue: AttributeStyles.LocalImageStrokeColorStyle? = null,
  val fillColorValue: AttributeStyles.LocalImageFillColorStyle? = null,
  val marginValue: AttributeStyles.LocalImageMarginStyle? = null,
) : Parcelable

/**
 * Size of a spacer: height and width each wrap one dp or percent Size. Both arguments must be
 * passed, though either may be null. A Spacer carries this as its styles next to its own height
 * attribute string.
 */
@Parcelize
data class SpacerComponentStyle(
  val height: AttributeStyles.SpacerHeightStyle?,
  val width: AttributeStyles.SpacerWidthStyle?,
) : Parcelable

/**
 * Look of a QR code; only its width is held, as one dp or percent Measurement.
 */
@Parcelize
data class QRCodeComponentStyle(
  val width: AttributeStyles.QRCodeWidthStyle?,
) : Parcelable

/**
 * Look of a text input's error message, reusing the plain text style. Its colour, when given, is
 * reached as errorTextStyle?.textColor?.base?.value.
 */
@Parcelize
data class InputTextBasedComponentStyle(
  val errorTextStyle: TextBasedComponentStyle?,
) : Parcelable
