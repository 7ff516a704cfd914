package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The values styles are made of: sizes, measurements, positions, colors and fonts. Members are
 * those the adapters and components read; the others are types only so far.
 */
object StyleElements {

  /** A length: in dp, or as a share of the parent. */
  sealed class Size : Parcelable {
    /** The length in dp; null for a share of the parent. */
    open val dp: Double? get() = null

    @Parcelize
    data class PercentSize(val percent: Double) : Size()
  }

  @Parcelize
  data class DPSize(override val dp: Double?) : Size()

  @Parcelize
  data class Measurement(val base: Size?) : Parcelable

  /** Sizes of the four sides. */
  @Parcelize
  data class SizeSet(
    val top: Size?,
    val bottom: Size?,
    val left: Size?,
    val right: Size?,
  ) : Parcelable

  @Parcelize
  data class MeasurementSet(val base: SizeSet?) : Parcelable

  enum class PositionType { START, CENTER, END }

  @Parcelize
  data class Position(val base: PositionType?) : Parcelable

  /** A color as an ARGB value. */
  @Parcelize
  data class SimpleElementColorValue(val value: Int) : Parcelable

  @Parcelize
  data class SimpleElementColor(val base: SimpleElementColorValue?) : Parcelable

  @Parcelize
  class ComplexElementColor() : Parcelable

  @Parcelize
  class FontName() : Parcelable

  @Parcelize
  class FontWeightContainer() : Parcelable

  @Parcelize
  class AxisContainer() : Parcelable

  /** The direction a row of elements is laid out in. */
  enum class Axis { HORIZONTAL, VERTICAL }

  @Parcelize
  class ChildSizes() : Parcelable
}
