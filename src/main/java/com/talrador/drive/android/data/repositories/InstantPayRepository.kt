/*
 * Runs a profile fetch on the IO dispatcher, stores the fetched profile in the cache and returns
 * any failure inside a Result instead of throwing it.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.remote.api.ProfileApi
import com.talrador.drive.android.data.remote.response.profile.InstantPayAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// offersCache: the cached profile the instant pay screen reads its eligibility from.
class InstantPayRepository(private val api: ProfileApi, val offersCache: ProfileCache) {

    // Reloads the profile and extracts its instant pay account, if any.
    suspend fun refreshInstantPayAccount(): Result<InstantPayAccount?> = withContext(Dispatchers.IO) {
        runCatching {
            // A missing profile or account gives a successful Result holding null, not a failure.
            api.fetchProfile().profile.also { offersCache.profile = it }?.instantPayAccount
        }
    }
}
