package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import android.os.Parcelable

/**
 * The server's own look for a button of a UI step: its text and fill colours (ARGB), each null
 * where the theme's stays.
 */
interface BaseButtonComponentStyle : Parcelable {
  val textColor: Int?
  val backgroundColor: Int?
}
