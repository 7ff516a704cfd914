/*
 * Asks the service whether the system is operational and logs any exception to Sentry.
 */
package com.talrador.drive.android.data.repositories

import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.coroutineScope
import api.SystemStatusApi as SystemStatusService

class SystemStatusRepository(
    private val systemStatusService: SystemStatusService
) {

    suspend fun isSystemOperational(): Boolean = coroutineScope {
        try {
            val systemStatusResponse = systemStatusService.getSystemStatus()
            systemStatusResponse.isSystemOperational()
        } catch (e: Exception) {
            // If the exception has no localized message, fixed fallback text is logged instead.
            SentryLogcatAdapter.e("SystemStatusRepository", e.localizedMessage ?: "Error fetching system status", e)
            // A failed check counts as operational, so an unreachable status endpoint never
            // reports an outage.
            true
        }
    }
}
