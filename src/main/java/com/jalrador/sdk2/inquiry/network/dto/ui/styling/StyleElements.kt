package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.jalrador.sdk2.inquiry.network.dto.EnumWireNames
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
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

    /** A number is a length in dp; a share of the parent is an object with its "percent" (the property's name). */
    companion object {
      @FromJson fun fromJson(reader: JsonReader): Size? = when (val json = reader.readJsonValue()) {
        null -> null
        is Number -> DPSize(json.toDouble())
        is Map<*, *> -> (json["percent"] as? Number)?.let { PercentSize(it.toDouble()) }
          ?: throw JsonDataException("A size without a percent: $json")
        else -> throw JsonDataException("Not a size: $json")
      }

      @ToJson fun toJson(writer: JsonWriter, size: Size?) {
        when (size) {
          null -> writer.nullValue()
          is DPSize -> writer.value(size.dp)
          is PercentSize -> writer.beginObject().name("percent").value(size.percent).endObject()
        }
      }
    }
  }

  @Parcelize
  data class DPSize(override val dp: Double?) : Size() {
    /** A length in dp is a plain number. */
    companion object {
      @FromJson fun fromJson(dp: Double): DPSize = DPSize(dp)

      @ToJson fun toJson(size: DPSize): Double? = size.dp
    }
  }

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

  enum class PositionType {
    START, CENTER, END;

    companion object {
      @FromJson fun fromJson(word: String): PositionType? = EnumWireNames.find(values(), word)

      @ToJson fun toJson(value: PositionType): String = EnumWireNames.nameOf(value)
    }
  }

  @Parcelize
  data class Position(val base: PositionType?) : Parcelable

  /** A color as an ARGB value. */
  @Parcelize
  data class SimpleElementColorValue(val value: Int) : Parcelable

  @Parcelize
  data class SimpleElementColor(val base: SimpleElementColorValue?) : Parcelable

  @Parcelize
  class ComplexElementColor() : Parcelable

  /** A font of the theme's, by the name the server gives it. */
  @Parcelize
  class FontName(val value: String) : Parcelable {
    companion object {
      @FromJson fun fromJson(value: String): FontName = FontName(value)

      @ToJson fun toJson(value: FontName): String = value.value
    }
  }

  @Parcelize
  class FontWeightContainer() : Parcelable

  /** A font's weight, as the server names it (no file names the weights). */
  class FontWeight(val value: String) {
    companion object {
      @FromJson fun fromJson(value: String): FontWeight = FontWeight(value)

      @ToJson fun toJson(value: FontWeight): String = value.value
    }
  }

  @Parcelize
  class AxisContainer() : Parcelable

  /** The direction a row of elements is laid out in. */
  enum class Axis {
    HORIZONTAL, VERTICAL;

    companion object {
      @FromJson fun fromJson(word: String): Axis? = EnumWireNames.find(values(), word)

      @ToJson fun toJson(value: Axis): String = EnumWireNames.nameOf(value)
    }
  }

  @Parcelize
  class ChildSizes() : Parcelable
}
