/*
 * Carries a single phone number, decodable by kotlinx serialization and Java-serializable.
 */
package com.talrador.drive.android.data.remote.response.authentication

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class SendMfaResponse(
    var phoneNumber: String
) : Serializable
