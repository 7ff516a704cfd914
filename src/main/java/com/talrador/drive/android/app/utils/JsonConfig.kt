/*
 * Provides one shared kotlinx Json instance whose settings accept loose or partial input and
 * always write default values.
 */
package com.talrador.drive.android.app.utils

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule

object JsonConfig {
    val json =
        Json {
            configureJson(this)
        }

    private fun configureJson(builder: JsonBuilder) {
        builder.apply {
            // Unknown keys are skipped, and invalid values for fields that have defaults fall back
            // to those defaults. On output, null properties are omitted and default values are
            // still written.
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            explicitNulls = false
            encodeDefaults = true
            serializersModule = SerializersModule {
                // Registers String.serializer() as the contextual serializer for String on this shared
                // instance.
                contextual(String::class, String.serializer())
            }
        }
    }
}
