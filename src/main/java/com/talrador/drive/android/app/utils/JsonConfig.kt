package com.talrador.drive.android.app.utils

import La.X0_2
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
            f(true)
            d(true)
            c(true)
            e(false)
            g(true)
            serializersModule = SerializersModule {
                // Registers X0_2.a as the contextual serializer for String on this shared
                // instance.
                contextual(String::class, X0_2.a)
            }
        }
    }
}
