/*
 * Loads open orders and gig details on the IO dispatcher. Saved details from the preference store
 * are preferred, and the offline JSON cache in preferences is the fallback.
 */
package com.talrador.drive.android.app.openorders

import com.talrador.drive.android.data.model.GigDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.serializer
import unnamed.OpenOrdersDataSource
import com.talrador.drive.android.data.local.PreferencesHolder

class OpenOrdersRepository(
    private val eventSource: OpenOrdersDataSource,
    private val preferenceStore: PreferencesHolder,
) {

    suspend fun getOpenOrders() = withContext(Dispatchers.IO) { eventSource.fetch() }

    suspend fun confirmDelivery(id: Int): OpenOrder = withContext(Dispatchers.IO) { eventSource.confirmDelivery(id) }

    suspend fun getGigDetails(ids: List<Int>): List<GigDetail>? = withContext(Dispatchers.IO) {
        val network = preferenceStore.getSavedGigDetails(ids)
        val preferences = preferenceStore.preferences()
        // Offline copy of the gig details, kept in preferences as a JSON map keyed by gig id
        val fromCache = preferences.getString("Preferences.GigOfflineDetails", "")
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                val cache: HashMap<Int, GigDetail>? =
                    preferenceStore.jsonCodec.decodeFromString(serializer<HashMap<Int, GigDetail>?>(), it)
                // Results follow the order of ids, and ids missing from the cache are dropped: ids
                // [1, 2] with only 2 cached give one detail.
                ids.mapNotNull { id -> cache?.get(id) }
            }
        // A null or empty result from the store falls back to the cache, which is null when the
        // stored string is absent or empty.
        network?.takeIf { it.isNotEmpty() } ?: fromCache
    }

}
