/*
 * Loads the current profile on the injected dispatcher and, only when the load succeeds, copies it
 * into Braze. The Braze user is switched first if needed, then fixed role attributes and the
 * profile's name, email and phone are written. The repository's Result reaches the caller
 * unchanged, so a failed load leaves Braze untouched.
 */
package com.talrador.drive.android.app.domain.profile

import android.content.Context
import com.talrador.drive.android.app.analytics.BrazeAnalyticsManager
import com.braze.Braze
import com.talrador.drive.android.app.data.remote.model.ProfileResponse
import com.talrador.drive.android.app.data.repositories.ProfileRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetCurrentProfileUseCase(
    private val profileRepository: ProfileRepository,
    private val context: Context,
    private val braze: Braze,
    private val coroutineDispatcher: CoroutineDispatcher
) {
    private fun updateBrazeUser(
        userId: String,
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String
    ) {
        // Only trigger changeUser if the cached userId does not match the new one
        if (braze.currentUser?.userId != userId) {
            // When Braze has no current user, the null id differs from any userId, so this switch
            // still runs.
            braze.changeUser(userId)
        }

        // These three values are constants, written on every successful fetch whatever the profile
        // holds.
        BrazeAnalyticsManager.addCustomAttributes(
            context,
            hashMapOf(
                "propensity" to "driver",
                "user_role" to "driver",
                "business_status" to "false"
            )
        )

        BrazeAnalyticsManager.addBasicUserAttributes(
            context,
            hashMapOf(
                "first_name" to firstName,
                "last_name" to lastName,
                "email" to email,
                "phone" to phoneNumber
            )
        )
    }

    suspend operator fun invoke(): Result<ProfileResponse> = withContext(coroutineDispatcher) {
        // also hands back the same Result, so the Braze update is only a side effect on this
        // dispatcher.
        profileRepository.getCurrentProfile().also { result ->
            result.onSuccess { response ->
                val userId = response.profile?.id.toString()
                // A missing profile or field becomes an empty string rather than null before it is
                // sent as an attribute.
                val firstName = response.profile?.firstName ?: ""
                val lastName = response.profile?.lastName ?: ""
                val email = response.profile?.email ?: ""
                val phone = response.profile?.phoneNumber ?: ""
                updateBrazeUser(userId, firstName, lastName, email, phone)
            }
        }
    }
}
