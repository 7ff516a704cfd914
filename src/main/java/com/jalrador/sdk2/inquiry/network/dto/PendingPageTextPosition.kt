package com.jalrador.sdk2.inquiry.network.dto

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the text of a step's pending page stands (the step's state keeps it), as the server names it;
 * null when the server names none (the step's default).
 */
@Parcelize
class PendingPageTextPosition(val value: String? = null) : Parcelable {
  companion object {
    @FromJson fun fromJson(value: String): PendingPageTextPosition = PendingPageTextPosition(value)

    @ToJson fun toJson(value: PendingPageTextPosition): String? = value.value
  }
}
