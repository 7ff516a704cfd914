package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.network.dto.InquiryField
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * The fields of an inquiry by name, as one JSON object of [InquiryField]s (read through the
 * field's own adapter); a field of a type this client does not know is left out.
 */
internal class InquiryFieldMap(val fields: Map<String, InquiryField>) {
  companion object {
    @FromJson
    fun fromJson(fields: Map<String, @JvmSuppressWildcards InquiryField?>): InquiryFieldMap =
      InquiryFieldMap(buildMap { fields.forEach { (name, field) -> if (field != null) put(name, field) } })

    @ToJson
    fun toJson(map: InquiryFieldMap): Map<String, @JvmSuppressWildcards InquiryField> = map.fields
  }
}
