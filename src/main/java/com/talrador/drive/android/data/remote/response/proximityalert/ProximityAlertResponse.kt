/*
 * Holds a single proximity alert and a list of them, which default to null and an empty list when
 * missing from the payload.
 */
package com.talrador.drive.android.data.remote.response.proximityalert

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class ProximityAlertResponse(
    var proximityAlert: ProximityAlert? = null,
    var proximityAlertList: List<ProximityAlert> = listOf()
) : JavaSerializable
