/*
 * Builds the JSON body for creating an inquiry and converts it to and from JSON. create nests the
 * given values as CreateInquiryRequest, then Data, then Attributes. Data's companion holds a
 * hand-written Moshi @ToJson/@FromJson pair. That pair writes the attributes in a fixed order and
 * reads them back from a generic JSON tree. When reading, only environment is required; every
 * other attribute may be absent or null.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Body of creating an inquiry from a template: the template (or its version), the environment and
 * the host's identifiers and prefilled fields.
 */
internal class CreateInquiryRequest(
  val data: Data,
) {
  /**
   * Wraps the attributes one level down, so the written JSON nests as data, then attributes.
   */
  class Data(val attributes: Attributes) {
    /** The body's data as JSON: `{"attributes": {...}}`, each attribute under its own name. */
    companion object {
      @ToJson
      fun toJson(writer: JsonWriter, data: Data) {
        val attributes = data.attributes
        writer.beginObject().name("attributes").beginObject()
        // Moshi writes a null value only when the writer serializes nulls; otherwise it drops the
        // name, so a null templateId leaves no key at all.
        writer.name("templateId").value(attributes.templateId)
        writer.name("templateVersionId").value(attributes.templateVersionId)
        writer.name("environment").value(attributes.environment)
        writer.name("environmentId").value(attributes.environmentId)
        writer.name("accountId").value(attributes.accountId)
        writer.name("referenceId").value(attributes.referenceId)
        // jsonValue writes the map as a nested JSON object, whose keys must be strings, and writes
        // null as a null value.
        writer.name("fields").jsonValue(attributes.fields)
        writer.name("themeSetId").value(attributes.themeSetId)
        writer.endObject().endObject()
      }

      @FromJson
      fun fromJson(reader: JsonReader): Data? {
        // A JSON null, or any value that is not an object (such as an array), reads as null Data
        // rather than an error.
        val json = reader.readJsonValue() as? Map<*, *> ?: return null
        val attributes = json["attributes"] as? Map<*, *> ?: throw JsonDataException("Required value 'attributes' missing")
        // Each optional attribute is cast with `as String?`, so a non-string value fails with
        // ClassCastException rather than JsonDataException. For example, a number is read back as
        // a Double and fails the cast.
        return Data(
          Attributes(
            templateId = attributes["templateId"] as String?,
            templateVersionId = attributes["templateVersionId"] as String?,
            environment = attributes["environment"] as? String ?: throw JsonDataException("Required value 'environment' missing"),
            environmentId = attributes["environmentId"] as String?,
            accountId = attributes["accountId"] as String?,
            referenceId = attributes["referenceId"] as String?,
            fields = attributes["fields"] as Map<*, *>?,
            themeSetId = attributes["themeSetId"] as String?,
          )
        )
      }
    }
  }

  class Attributes(
    val templateId: String?,
    val templateVersionId: String?,
    val environment: String,
    val environmentId: String?,
    val accountId: String?,
    val referenceId: String?,
    val fields: Map<*, *>?,
    val themeSetId: String?,
  )

  /**
   * inquiryParameters is stored as fields, the name toJson writes it under.
   */
  companion object {
    /** Passes each value through unchanged; nulls stay null. */
    fun create(
      templateId: String?,
      templateVersionId: String?,
      environment: String,
      environmentId: String?,
      accountId: String?,
      referenceId: String?,
      inquiryParameters: Map<*, *>?,
      themeSetId: String?,
    ): CreateInquiryRequest = CreateInquiryRequest(
      Data(
        Attributes(
          templateId = templateId,
          templateVersionId = templateVersionId,
          environment = environment,
          environmentId = environmentId,
          accountId = accountId,
          referenceId = referenceId,
          fields = inquiryParameters,
          themeSetId = themeSetId,
        )
      )
    )
  }
}
