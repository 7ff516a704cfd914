/*
 * Wraps the certs array of a JSON response as DriverCert entries.
 */
package com.talrador.drive.android.data.remote.response.profile

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryCertificationResponse(
    val certs: ArrayList<DriverCert>
)
