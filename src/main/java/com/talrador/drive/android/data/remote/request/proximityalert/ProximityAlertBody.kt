/*
 * Nests a ProximityAlert model from the response package inside a request body, reusing that type
 * for sending.
 */
package com.talrador.drive.android.data.remote.request.proximityalert

import com.talrador.drive.android.data.remote.response.proximityalert.ProximityAlert
import kotlinx.serialization.Serializable

@Serializable
data class ProximityAlertBody(
    val proximityAlert: ProximityAlert
) : java.io.Serializable
