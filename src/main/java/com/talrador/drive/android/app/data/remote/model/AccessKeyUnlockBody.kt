package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.BasicLocation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for unlocking with an access key. Both fields must be present in the payload,
 * though either may be null.
 */
@Serializable
data class AccessKeyUnlockBody(
    @SerialName("access_id") var accessId: String?,
    @SerialName("current_location") var currentLocation: BasicLocation?,
) : java.io.Serializable
