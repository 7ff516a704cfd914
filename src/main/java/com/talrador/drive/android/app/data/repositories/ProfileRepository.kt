/*
 * Fetches the driver's profile, delivery certifications and payouts from the web service on the
 * injected dispatcher. Each fetch runs inside runCatching, so a failed call comes back as a failed
 * Result and is logged. The local cache is written only after a successful fetch. The profile is
 * also copied into preferences. The three calls are independent and can run in any order.
 */
package com.talrador.drive.android.app.data.repositories

import android.util.Log
import api.TalradorApi as WebService
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.remote.model.DeliveryCertificationResponse
import com.talrador.drive.android.app.data.remote.model.PayoutResponse
import com.talrador.drive.android.app.data.remote.model.ProfileResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ProfileRepository(
    private val webService: WebService,
    private val preferenceStore: DriverPreferences,
    private val profileStore: DriverDataCache,
    private val coroutineDispatcher: CoroutineDispatcher,
) {
    companion object {}

    suspend fun getCurrentProfile(): Result<ProfileResponse> = withContext(coroutineDispatcher) {
        runCatching {
            webService.fetchMyProfile()
        }.onSuccess { response ->
            profileStore.setProfile(response.profile)
            preferenceStore.setProfile(response.profile)
            // Because profile is nullable, a response without one passes null as the scan time.
            preferenceStore.setDriverLastScannedLicense(response.profile?.requestDriverLicenseScanTime)
        }.onFailure { e ->
            Log.e("ProfileRepository", e.localizedMessage ?: "Error fetching profile", e)
        }
    }

    /**
     * Only the certs list is cached, not the whole response.
     */
    suspend fun getDeliveryCertifications(): Result<DeliveryCertificationResponse> =
        withContext(coroutineDispatcher) {
            runCatching {
                webService.fetchDeliveryCertifications()
            }.onSuccess { response ->
                profileStore.setCerts(response.certs)
            }.onFailure { e ->
                Log.e(
                    "ProfileRepository",
                    e.localizedMessage ?: "Error fetching delivery certifications",
                    e
                )
            }
        }

    /**
     * limit is forwarded unchanged, and the whole PayoutResponse, not a field of it, is cached.
     */
    suspend fun getPayouts(limit: Int): Result<PayoutResponse> = withContext(coroutineDispatcher) {
        runCatching {
            webService.getPayoutsCoroutine(limit)
        }.onSuccess { response ->
            profileStore.setPayout(response)
        }.onFailure { e ->
            Log.e("ProfileRepository", e.localizedMessage ?: "Error fetching payouts", e)
        }
    }
}
