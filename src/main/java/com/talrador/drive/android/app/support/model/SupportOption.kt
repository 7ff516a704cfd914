/*
 * Pairs a value string with a name string, usable by both kotlinx.serialization and
 * java.io.Serializable.
 */
package com.talrador.drive.android.app.support.model

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializableAnnotation

@KSerializableAnnotation
data class SupportOption(
    val value: String,
    val name: String
) : Serializable
