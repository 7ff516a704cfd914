/*
 * Polls the API for return-handoff-confirmed events on the given gigs and emits each successful
 * response as a cold flow. Polling lasts for a fixed 60-second window, then onTimeout is called.
 * Failed requests are logged and skipped, so collectors see only responses that arrived.
 */
package com.talrador.drive.android.app.securehandoff

import android.util.Log
import api.TalradorApi
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.remote.model.FilterEventsResponse
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SecureHandoffRepository(
    private val webService: TalradorApi,
    private val preferenceStore: DriverPreferences
) {

    fun pollFilterHandoffConfirmed(
        gigIds: List<Int>,
        onTimeout: () -> Unit
        ): Flow<FilterEventsResponse> = flow {
            val startTime = System.currentTimeMillis()
            val timeoutMillis = 60000L
            // The preference holds seconds, so it is converted to milliseconds; a stored 0 means
            // polling with no pause.
            val delayInterval = preferenceStore.getSecureSecondsPolling() * 1000L


            // Elapsed time is checked before each request, so with a 5-second interval at most 12
            // requests start within the window.
            while (System.currentTimeMillis() - startTime < timeoutMillis) {
                val response = try {
                    val event = EventType.RETURN_HANDOFF_CONFIRMED.toString().lowercase(Locale.ROOT)
                    val eventsList = listOf(event).joinToString(",")
                    val gigsIdsString = gigIds.joinToString(",")
                    webService.fetchGigsByEvents(eventsList, gigsIdsString)
                } catch (e: Exception) {
                    Log.e("SecureHandoffRepository", "Failed to fetch filter event: ${e.message}")
                    null
                }
                if (response != null) emit(response)
                delay(delayInterval)
            }

            // Reached only if the collector keeps collecting for the whole window; cancelling
            // collection earlier skips it.
            onTimeout()
        }
    }
