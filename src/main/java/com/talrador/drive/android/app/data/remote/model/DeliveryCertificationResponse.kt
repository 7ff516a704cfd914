/*
 * Wraps the DriverCert list read from the delivery_certifications_drivers key; certs has no
 * default, so kotlinx decoding fails when that key is missing.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.DriverCert
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as SerializableAnnotation

@SerializableAnnotation
data class DeliveryCertificationResponse(
    @SerialName("delivery_certifications_drivers")
    var certs: ArrayList<DriverCert>
) : java.io.Serializable
