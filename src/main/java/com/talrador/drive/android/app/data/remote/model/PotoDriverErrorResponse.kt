/*
 * Carries a list of error messages, serializable by kotlinx.serialization and Java.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class PotoDriverErrorResponse(
    var errors: List<String>
) : JavaSerializable
