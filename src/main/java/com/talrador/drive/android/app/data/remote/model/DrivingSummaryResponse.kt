/*
 * Wraps a DrivingSummary under the JSON key "summary" for kotlinx.serialization, and also
 * implements java.io.Serializable.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.DrivingSummary
import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as SerializableAnnotation

@SerializableAnnotation
data class DrivingSummaryResponse(
    @SerialName("summary") var drivingsummary: DrivingSummary
) : Serializable
