/*
 * Converts CoreConfiguration to and from a JSON object with the keys Url, OrganizationId and
 * DeveloperName. Reading stores each matched field in a nullable local while walking the object,
 * then builds the configuration after the object closes, so every key must be present and
 * non-null. Writing emits the same three keys in that fixed order.
 */
package com.salesforce.android.smi.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.net.URL

public class CoreConfigurationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CoreConfiguration>() {
    /**
     * selectName returns a key's position in this list, so in fromJson 0 maps to Url, 1 to
     * OrganizationId and 2 to DeveloperName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Url", "OrganizationId", "DeveloperName")

    private val serviceApiAdapter: JsonAdapter<URL> = moshi.adapter(URL::class.java, emptySet(), "serviceAPI")

    private val organizationIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "organizationId")

    override fun fromJson(reader: JsonReader): CoreConfiguration {
        var url: URL? = null
        var organizationId: String? = null
        var developerName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = serviceApiAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceAPI", "Url", reader)
                1 -> organizationId =
                    organizationIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organizationId", "OrganizationId", reader)

                // DeveloperName is read with the same String adapter as OrganizationId.
                2 -> developerName =
                    organizationIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("developerName", "DeveloperName", reader)

                else -> {
                    // Unrecognised keys are dropped together with their values, so extra fields
                    // never make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object raises a missing-property error here, while a key given as
        // null already failed during reading.
        return CoreConfiguration(
            serviceAPI = url ?: throw Util.missingProperty("serviceAPI", "Url", reader),
            organizationId = organizationId ?: throw Util.missingProperty("organizationId", "OrganizationId", reader),
            developerName = developerName ?: throw Util.missingProperty("developerName", "DeveloperName", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CoreConfiguration?,
    ) {
        // Null input is rejected here, and wrapping the adapter with nullSafe is what lets null be
        // written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Url")
        serviceApiAdapter.toJson(writer, value.serviceAPI)
        writer.name("OrganizationId")
        organizationIdAdapter.toJson(writer, value.organizationId)
        writer.name("DeveloperName")
        organizationIdAdapter.toJson(writer, value.developerName)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CoreConfiguration)"
}
