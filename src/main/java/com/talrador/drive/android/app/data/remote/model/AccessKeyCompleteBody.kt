/*
 * Request body carrying an access id, serialized under the JSON key access_id and also
 * Java-serializable.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccessKeyCompleteBody(
    @SerialName("access_id")
    var accessId: String?
) : java.io.Serializable
