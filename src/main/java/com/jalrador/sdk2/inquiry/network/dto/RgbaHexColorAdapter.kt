package com.jalrador.sdk2.inquiry.network.dto

import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

/**
 * A Moshi adapter for the colors of the server's styles: "#RRGGBBAA" (or "#RRGGBB", opaque) read
 * into the ARGB value of [StyleElements.SimpleElementColorValue], and written back the same way.
 */
object RgbaHexColorAdapter {
  @FromJson
  fun fromJson(hex: String): StyleElements.SimpleElementColorValue {
    val digits = hex.removePrefix("#")
    val rgba = when (digits.length) {
      6 -> digits + "ff"
      8 -> digits
      else -> throw JsonDataException("Not an RGBA hex color: $hex")
    }.toLongOrNull(16) ?: throw JsonDataException("Not an RGBA hex color: $hex")
    return StyleElements.SimpleElementColorValue(((rgba and 0xff) shl 24 or (rgba ushr 8)).toInt())
  }

  @ToJson
  fun toJson(color: StyleElements.SimpleElementColorValue): String {
    val argb = color.value.toLong() and 0xffffffffL
    return "#%08x".format((argb and 0xffffff) shl 8 or (argb ushr 24))
  }
}
