/*
 * Wraps calls to a remote offers API and a GraphQL client in Kotlin Result values, and logs each
 * failure to Sentry's logcat adapter under one tag. Successful fetches of the profile,
 * certifications and payouts are written into a shared ProfileCache, and the current profile is
 * also stored as JSON in shared preferences. updateAccountSetting reads the cached profile id, so
 * getCurrentProfile must first have succeeded with a non-null profile.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.apollo.ConsolidationGraphQlClient
import com.talrador.drive.android.data.local.PreferencesHolder
import com.talrador.drive.android.data.remote.api.OffersApi
import com.talrador.drive.android.data.remote.request.profile.AccountSettingBody
import com.talrador.drive.android.data.remote.request.profile.AvatarBody
import com.talrador.drive.android.data.remote.response.profile.AccountSettingsResponse
import com.talrador.drive.android.data.remote.response.profile.AvatarResponse
import com.talrador.drive.android.data.remote.response.profile.DeliveryCertificationResponse
import com.talrador.drive.android.data.remote.response.profile.PayoutResponse
import com.talrador.drive.android.data.remote.response.profile.ProfileLite
import com.talrador.drive.android.data.remote.response.profile.ProfileResponse
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.serialization.builtins.nullable

class ProfileRepository(
    private val offersApi: OffersApi,
    private val preferences: PreferencesHolder,
    private val profileCache: ProfileCache,
    private val consolidationClient: ConsolidationGraphQlClient,
) {

    /** The profile as last fetched (null before the first fetch). */
    fun getProfile(): ProfileLite? = profileCache.profile

    /**
     * Settings are returned without being cached; a failure is logged with the exception's
     * localized message, or with a fixed fallback text when that message is null.
     */
    suspend fun getAccountSettings(profileId: Int): Result<AccountSettingsResponse> =
        runCatching { offersApi.getAccountSettings(profileId) }
            .onFailure {
                SentryLogcatAdapter.e("ProfileRepository", it.localizedMessage ?: "Error fetching account settings", it)
            }

    suspend fun getCurrentProfile(): Result<ProfileResponse> =
        runCatching {
            // The preferences flag picks the source on every call. getOrThrow turns a failed
            // client Result into a failure of this runCatching, and the GraphQL result is wrapped
            // in a ProfileResponse so both branches return the same type.
            if (preferences.isGraphQlEnabled) {
                val result = consolidationClient.fetchProfile().getOrThrow()
                ProfileResponse(profile = ProfileLite(result))
            } else {
                offersApi.getProfile()
            }
        }.onFailure {
            SentryLogcatAdapter.e("ProfileRepository", it.localizedMessage ?: "Error fetching profile", it)
        }.onSuccess { profileResponse ->
            profileCache.profile = profileResponse.profile
            // These steps run only on success. A null profile is encoded as JSON null under
            // "Preferences.Profile", which overwrites any profile stored earlier, and apply()
            // writes asynchronously.
            val editor = preferences.sharedPreferences.edit()
            editor.putString(
                "Preferences.Profile",
                preferences.json.encodeToString(ProfileLite.serializer().nullable, profileResponse.profile)
            )
            editor.apply()

            // Requirement failures are only logged; the profile result stays successful.
            profileResponse.profile?.let { profile ->
                runCatching { offersApi.getProfileRequirements(profile.id).apply { profileCache.requirements = this } }
                    .onFailure {
                        SentryLogcatAdapter.e(
                            "ProfileRepository",
                            it.localizedMessage ?: "Error fetching profile requirements",
                            it
                        )
                    }
            }
        }

    /**
     * On success only the certs list is kept in the cache, not the whole response.
     */
    suspend fun getDeliveryCertifications(): Result<DeliveryCertificationResponse> =
        runCatching {
            offersApi.getDeliveryCertifications()
        }.onSuccess { response ->
            profileCache.certifications = response.certs
        }.onFailure {
            SentryLogcatAdapter.e(
                "ProfileRepository",
                it.localizedMessage ?: "Error fetching delivery certifications",
                it
            )
        }

    /**
     * The caller's limit is sent with a fixed second argument of 1, and each successful response
     * replaces the cached payouts.
     */
    suspend fun getPayouts(limit: Int): Result<PayoutResponse> =
        runCatching { offersApi.getPayouts(limit, 1) }.onSuccess { response ->
            profileCache.payouts = response
        }.onFailure {
            SentryLogcatAdapter.e("ProfileRepository", it.localizedMessage ?: "Error fetching payouts", it)
        }

    suspend fun submitInstantPayRequest(): Result<Unit> =
        runCatching { offersApi.submitInstantPayRequest() }
            .onFailure {
                SentryLogcatAdapter.e("ProfileRepository", it.localizedMessage ?: "Error submitting instant pay request", it)
            }

    suspend fun updateAccountSetting(accountSettingBody: AccountSettingBody): Result<Unit> =
        runCatching {
            // If no profile is cached, !! throws a NullPointerException, and runCatching returns
            // it as a failed Result that is logged like a network error.
            offersApi.updateAccountSetting(profileCache.profile!!.id, accountSettingBody)
        }.onFailure {
            SentryLogcatAdapter.e("ProfileRepository", it.localizedMessage ?: "Error updating account setting", it)
        }

    /**
     * The selfie string goes unchanged into AvatarBody, and nothing from the response is cached.
     */
    suspend fun updateVerifiedAvatar(selfieImage: String): Result<AvatarResponse> =
        runCatching { offersApi.updateVerifiedAvatar(AvatarBody(selfieImage)) }
            .onFailure {
                SentryLogcatAdapter.e("ProfileRepository", it.localizedMessage ?: "Error updating verified avatar", it)
            }
}
