/*
 * Wraps each remote notification-preference call in a Result and logs failures to Sentry instead
 * of throwing. The shared cache is updated only when a call succeeds. Fetching replaces the cached
 * list wholesale, while create and delete edit it in place, so a fetch overwrites any earlier
 * local additions or removals.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.remote.request.notificationpreference.NotificationPreference
import com.talrador.drive.android.data.remote.response.notificationpreference.NotificationPreferenceResponse
import io.sentry.android.core.SentryLogcatAdapter
import com.talrador.drive.android.data.local.NotificationPreferenceCache
import com.talrador.drive.android.data.remote.api.OffersApi

class NotificationPreferenceRepository(
	private val api: OffersApi,
	private val cache: NotificationPreferenceCache
) {
	/**
	 * The value the API returns, not the argument, is what gets cached and returned.
	 */
	suspend fun createNotificationPreference(preference: NotificationPreference): Result<NotificationPreference> {
		return runCatching {
			api.createNotificationPreference(preference)
		}.onSuccess {
			cache.preferences.add(it)
		}.onFailure {
			SentryLogcatAdapter.e("NotificationPreferenceRepository", "Failed to create notification preference", it)
		}
	}

	suspend fun deleteNotificationPreference(preference: NotificationPreference): Result<Unit> {
		// A preference without an id fails immediately, with no API call and no log entry.
		val optOutId = preference.id ?: return Result.failure(IllegalArgumentException("Opt-out ID is null"))

		return runCatching {
			api.deleteNotificationPreference(optOutId)
		}.onSuccess {
			// Remove from cache
			if (cache.contains(preference)) {
				cache.preferences.remove(preference)
			}
		}.onFailure {
			SentryLogcatAdapter.e("NotificationPreferenceRepository", "Failed to delete notification preference", it)
		}
	}

	suspend fun getNotificationPreferences(): Result<NotificationPreferenceResponse> {
		return runCatching {
			api.getNotificationPreferences()
		}.onSuccess {
			// Copies into a new ArrayList so the cache holds a mutable list separate from the
			// response.
			cache.preferences = ArrayList(it.notificationPreferences)
		}.onFailure {
			SentryLogcatAdapter.e("NotificationPreferenceRepository", "Failed to fetch notification preferences", it)
		}
	}
}
