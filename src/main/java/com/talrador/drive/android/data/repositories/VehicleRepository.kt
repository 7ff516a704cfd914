/*
 * Fetches the active vehicle for the current profile and caches it as JSON in shared preferences
 * when the fetch succeeds. Failures are logged to Sentry and returned as a failed Result instead
 * of being thrown.
 */
package com.talrador.drive.android.data.repositories

import androidx.core.content.edit
import com.talrador.drive.android.app.data.local.ProfileStore
import com.talrador.drive.android.data.local.PreferencesHolder
import com.talrador.drive.android.data.remote.api.VehicleApi
import com.talrador.drive.android.data.remote.response.VehicleInfoResponse
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.coroutineScope

class VehicleRepository(
	private val vehicleApi: VehicleApi,
	private val preferences: PreferencesHolder,
	private val profileStore: ProfileStore
) {
	suspend fun getActiveVehicle(): Result<VehicleInfoResponse> = coroutineScope {
		kotlin.runCatching {
			// With no profile, error() throws inside runCatching, so no request is made and the
			// cached vehicle stays unchanged.
			vehicleApi.fetchActiveVehicle(profileId = profileStore.profile?.id ?: error("Profile ID is null"))
		}.onSuccess {
			preferences.sharedPreferences().edit {
				putString("Preferences.Vehicle", preferences.json.encodeToString(VehicleInfoResponse.serializer(), it))
			}
		}.onFailure {
			SentryLogcatAdapter.e("VehicleRepository", "Failed to fetch active vehicle: ${it.message}", it)
		}
	}
}
