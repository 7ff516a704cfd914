package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import kotlinx.parcelize.Parcelize

/**
 * An image the server hosts, shown on a UI step unless its [Attributes.hidden] rule holds.
 */
@Parcelize
class RemoteImage(
  override val name: String,
  override val attributes: Attributes?,
) : UiComponentConfig {
  @Parcelize
  class Attributes(val hidden: TalnoTiaBoolean? = null) : UiComponentAttributes

  /** The kind of the hosted image, as the server names it (no file names the kinds). */
  class ContentType(val value: String) {
    companion object {
      @FromJson fun fromJson(value: String): ContentType = ContentType(value)

      @ToJson fun toJson(value: ContentType): String = value.value
    }
  }
}
