/*
 * Request body holding a nullable current location, emitted as current_location;
 * kotlinx.serialization requires BasicLocation itself to be serializable.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.BasicLocation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccessKeyInitiateBody(
    @SerialName("current_location")
    var currentLocation: BasicLocation?
): java.io.Serializable
