/*
 * Fetches the stored proximity alerts and, when the response holds neither a single alert nor any
 * list entries, or the fetch fails, saves a default ProximityAlert. The caller always receives the
 * original fetch Result, never the save result.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.remote.request.proximityalert.ProximityAlertBody
import com.talrador.drive.android.data.remote.response.proximityalert.ProximityAlert
import com.talrador.drive.android.data.remote.response.proximityalert.ProximityAlertResponse
import kotlinx.coroutines.coroutineScope
import com.talrador.drive.android.data.remote.api.ProximityAlertService

class ProximityAlertRepository(
    private val proximityAlertService: ProximityAlertService
) {

    suspend fun getProximityAlerts(): Result<ProximityAlertResponse> = coroutineScope {
        runCatching {
            proximityAlertService.getProximityAlerts()
        }.also { result ->
            val response = result.getOrNull()
            // No alert stored yet: create a default one
            if (response != null && response.proximityAlert == null && response.proximityAlertList.isEmpty()) {
                saveProximityAlert()
            }
        }.also { result ->
            if (result.isFailure) {
                // A failed fetch also triggers the default save. Save errors stay inside
                // saveProximityAlert's own Result and are dropped here, so they never reach the
                // caller.
                saveProximityAlert()
            }
        }
    }



    private suspend fun saveProximityAlert(): Result<ProximityAlertResponse> = coroutineScope {
        runCatching {
            proximityAlertService.saveProximityAlert(
                ProximityAlertBody(
                    proximityAlert = ProximityAlert()
                )
            )
        }
    }
}
