/*
 * Carries a nullable device token and a kind that is serialized under the platform key and
 * defaults to android.
 */
package com.talrador.drive.android.app.data.model

import java.io.Serializable
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class Device (
    val token: String?,
    @SerialName("platform") val kind: String = "android"
): Serializable
