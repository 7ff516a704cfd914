/*
 * Wraps the identity-verification calls on OffersApi so that each returns a Result instead of
 * throwing, and logs any failure through SentryLogcatAdapter under one tag. Only the authenticity
 * check writes to the shared VerificationStore. The other methods hand back the API response, or
 * Unit, and leave it to the caller to inspect the Result.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.remote.request.idv.FailedIdScanBody
import com.talrador.drive.android.data.remote.request.idv.InquiryCheckBody
import com.talrador.drive.android.data.remote.request.idv.SelfieVerificationBody
import com.talrador.drive.android.data.remote.response.authentication.AuthenticityVerificationResponse
import com.talrador.drive.android.app.data.remote.model.SelfieVerificationResponse
import io.sentry.android.core.SentryLogcatAdapter
import com.talrador.drive.android.data.remote.api.OffersApi

class IdentityVerificationRepository(private val api: OffersApi, private val store: VerificationStore) {

    suspend fun checkAuthenticity(): Result<AuthenticityVerificationResponse> = runCatching {
        api.getAuthenticity()
    }.onSuccess {
        // Runs only on success, so a failed check leaves the previously stored response in place.
        store.authenticityResponse = it
    }.onFailure { e ->
        SentryLogcatAdapter.e("IdentityVerificationRepository", "Failed to check authenticity", e)
    }

    /**
     * Returns the same response type as checkAuthenticity but never writes to the store, so
     * store.authenticityResponse does not reflect this result.
     */
    suspend fun checkInquiry(): Result<AuthenticityVerificationResponse> = runCatching {
        api.checkInquiry(body = InquiryCheckBody())
    }.onFailure { e ->
        SentryLogcatAdapter.e("IdentityVerificationRepository", "Failed to check inquiry", e)
    }

    suspend fun submitFailedIdScan(name: String?, id: String?, dob: String?, state: String?, scan: String?): Result<Unit> = runCatching {
        // The trailing Unit discards the API's return value so that the Result is Result<Unit>.
        // All five values may be null and are nested inside FailedScan rather than sent at the top
        // level.
        api.submitFailedIdScan(body = FailedIdScanBody(scannedData = FailedIdScanBody.FailedScan(name = name, id = id, dob = dob, state = state, rawScan = scan))); Unit
    }.onFailure { e ->
        SentryLogcatAdapter.e("IdentityVerificationRepository", "Failed to submit failed ID scan", e)
    }

    suspend fun submitSuccessfulIdScan(): Result<Unit> = runCatching {
        // The trailing Unit discards the API's return value here as well, so callers learn only
        // whether the call succeeded.
        api.submitSuccessfulIdScan(); Unit
    }.onFailure { e ->
        SentryLogcatAdapter.e("IdentityVerificationRepository", "Failed to submit successful ID scan", e)
    }

    suspend fun verifyDriverSelfie(selfieVerificationBody: SelfieVerificationBody): Result<SelfieVerificationResponse> = runCatching {
        api.verifySelfie(body = selfieVerificationBody)
    }.onFailure { e ->
        SentryLogcatAdapter.e("IdentityVerificationRepository", "Failed to verify driver selfie", e)
    }
}
