package com.jalrador.sdk2.inquiry.network.dto

import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import kotlinx.parcelize.Parcelize

/**
 * A field of an inquiry as the server sends it: an object with a "type" naming the kind of value
 * and the "value" itself, which may be null.
 */
sealed class InquiryField : Parcelable {
  abstract val type: String

  @Parcelize
  @JsonClass(generateAdapter = true)
  data class StringField(val value: String?, override val type: String = STRING) : InquiryField()

  @Parcelize
  @JsonClass(generateAdapter = true)
  data class IntegerField(val value: Int?, override val type: String = INTEGER) : InquiryField()

  @Parcelize
  @JsonClass(generateAdapter = true)
  data class FloatField(val value: Float?, override val type: String = FLOAT) : InquiryField()

  companion object {
    private const val STRING = "string"
    private const val INTEGER = "integer"
    private const val FLOAT = "float"

    private val subtypes: Map<String, Class<out InquiryField>> = mapOf(
      STRING to StringField::class.java,
      INTEGER to IntegerField::class.java,
      FLOAT to FloatField::class.java,
    )

    /**
     * Reads an InquiryField by its "type" through the adapter of the matching subtype; a field of a
     * type this client does not know reads as null.
     */
    fun createAdapter(): JsonAdapter.Factory = object : JsonAdapter.Factory {
      override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (Types.getRawType(type) != InquiryField::class.java || annotations.isNotEmpty()) return null
        val adapters = subtypes.mapValues { moshi.adapter(it.value) }
        return object : JsonAdapter<InquiryField>() {
          override fun fromJson(reader: JsonReader): InquiryField? {
            val json = reader.readJsonValue() as? Map<*, *> ?: return null
            val adapter = adapters[json["type"] as? String] ?: return null
            return adapter.fromJsonValue(json)
          }

          @Suppress("UNCHECKED_CAST")
          override fun toJson(writer: JsonWriter, value: InquiryField?) {
            if (value == null) {
              writer.nullValue()
              return
            }
            (moshi.adapter(value.javaClass) as JsonAdapter<InquiryField>).toJson(writer, value)
          }
        }.nullSafe()
      }
    }
  }
}
