package com.jalrador.sdk2.inquiry.network.dto.ui.components

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes

/**
 * One component of a server-described UI step, as the server sends it: its name within the step
 * and its attributes.
 */
sealed interface UiComponentConfig : Parcelable {
  val name: String
  val attributes: UiComponentAttributes?
}
