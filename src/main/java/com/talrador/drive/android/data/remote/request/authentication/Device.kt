/*
 * Device token body whose kind defaults to "android" and whose token may be null.
 */
package com.talrador.drive.android.data.remote.request.authentication

import kotlinx.serialization.Serializable

@Serializable
data class Device(
    val token: String?,
    val kind: String = "android",
) : java.io.Serializable
