package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Whole-component styles the attribute and step styles refer to; no member is read yet.

@Parcelize
class TextBasedComponentStyle() : Parcelable

/** The look of a step's submit (primary) button, as the server sends it; colours are ARGB. */
@Parcelize
data class ButtonSubmitComponentStyle(
  val textColor: Int? = null,
  val backgroundColor: Int? = null,
) : Parcelable

@Parcelize
class ButtonCancelComponentStyle() : Parcelable

@Parcelize
class LocalImageComponentStyle() : Parcelable

@Parcelize
data class SpacerComponentStyle(
  val height: AttributeStyles.SpacerHeightStyle?,
  val width: AttributeStyles.SpacerWidthStyle?,
) : Parcelable

@Parcelize
data class QRCodeComponentStyle(
  val width: AttributeStyles.QRCodeWidthStyle?,
) : Parcelable

@Parcelize
data class InputTextBasedComponentStyle(
  val errorTextStyle: TextBasedComponentStyle?,
) : Parcelable
