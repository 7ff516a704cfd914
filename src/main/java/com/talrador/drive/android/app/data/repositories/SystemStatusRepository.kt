/*
 * Asks the status service on the injected dispatcher whether the system is operational. Any
 * Exception from the call or the check is logged, and the method falls through to return true.
 */
package com.talrador.drive.android.app.data.repositories

import android.util.Log
import api.SystemStatusApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SystemStatusRepository(
    private val systemStatusService: SystemStatusApi,
    private val ioDispatcher: CoroutineDispatcher,
) {
    companion object {}

    suspend fun isSystemOperational(): Boolean = withContext(ioDispatcher) {
        try {
            val response = systemStatusService.getSystemStatus()
            // This returns the service's answer directly and skips the fallback, so a false from
            // the check yields false.
            return@withContext response.isSystemOperational()
        } catch (e: Exception) {
            Log.e(
                "SystemStatusRepository",
                e.localizedMessage ?: "Error fetching system status",
                e
            )
        }
        // Assume the system is operational when the status cannot be fetched
        return@withContext true
    }
}
