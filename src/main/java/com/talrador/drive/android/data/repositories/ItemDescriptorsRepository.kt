/*
 * Fetches descriptors for several consolidations in one IO-dispatched call, logging any failure
 * before returning the Result.
 */
package com.talrador.drive.android.data.repositories

import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.talrador.drive.android.data.remote.api.ApiService
import com.talrador.drive.android.data.remote.response.ConsolidationItemDescriptorsResponse

class ItemDescriptorsRepository(private val api: ApiService) {

    suspend fun getConsolidationsItemDescriptors(
        consolidationIds: List<Int>,
    ): Result<ConsolidationItemDescriptorsResponse> = withContext(Dispatchers.IO) {
        // The IDs go out as one comma-separated string, e.g. [3, 7] becomes "3,7".
        val result = runCatching { api.getConsolidationItemDescriptors(consolidationIds.joinToString(",")) }
        result.exceptionOrNull()?.let { e ->
            SentryLogcatAdapter.e(
                "ItemDescriptorsRepository", "Error fetching consolidation item descriptors for IDs: $consolidationIds", e,
            )
        }
        // The Result is returned unchanged after logging, so callers still see the failure.
        result
    }
}
