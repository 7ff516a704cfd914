/*
 * Turns instant pay account details and cached profile counters into UI states pushed through one
 * shared flow. pullBankInfo fetches the profile remotely, caches the account, and emits either
 * Verified or DebitCard. updateInstantPayEligibility works from the cache alone: it emits an
 * eligibility state when not fully eligible, then Verified or DebitCard. Both run on the injected
 * dispatcher. The flow has no replay, so only collectors already subscribed see each result.
 */
package com.talrador.drive.android.app.data.repositories

import api.TalradorApi as WebService
import com.talrador.drive.android.app.data.local.DriverDataCache
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

class InstantPayRepository(
    private val localDataSource: DriverDataCache?,
    private val ioDispatcher: CoroutineDispatcher,
) {
    private val eventFlow = MutableSharedFlow<Result>()
    val stateFlow: SharedFlow<Result> = eventFlow.asSharedFlow()

    sealed class Result {
        data class Success(val data: Any?) : Result()
    }

    sealed class InstantPayState {
        data object DebitCard : InstantPayState()
        data class EligibilityState(
            val eligibilitySteps: InstantPayHelper.EligibilitySteps,
            val daysActive: Int,
            val completedGigs: Int,
        ) : InstantPayState()

        data class Verified(val date: String) : InstantPayState()
    }

    suspend fun pullBankInfo(webService: WebService) = withContext(ioDispatcher) {
        // Any failure during the fetch is treated as no response, which falls through to the
        // DebitCard emit.
        val response = try {
            webService.fetchMyProfile()
        } catch (e: Exception) {
            null
        }
        response?.let { details ->
            details.profile?.instantPayAccount?.let { account ->
                localDataSource?.profile?.instantPayAccount = account
                // return@let leaves only the lambda, so an unverified account is still cached but
                // ends in DebitCard.
                if (!InstantPayHelper.isVerified(account)) return@let
                val created = InstantPayHelper.formatCreated(account.created)
                eventFlow.emit(Result.Success(InstantPayState.Verified(created)))
                // Leaving withContext here skips the trailing DebitCard emit.
                return@withContext
            }
        }
        eventFlow.emit(Result.Success(InstantPayState.DebitCard))
    }

    suspend fun updateInstantPayEligibility() = withContext(ioDispatcher) {
        // A missing cache or profile counts as zero, which leads to NONE.
        val completedGigs = localDataSource?.profile?.numberOfGigsCompleted ?: 0
        val daysActive = localDataSource?.profile?.numberOfDaysActive ?: 0

        val step = InstantPayHelper.deriveEligibilitySteps(completedGigs, daysActive)
        // With 3 gigs and 8 days, an eligibility state carrying SEVEN_DAYS_SINCE_FIRST_GIG is
        // emitted; with 5 gigs and 7 days, nothing is emitted here.
        if (step != InstantPayHelper.EligibilitySteps.FIVE_SEVEN_COMPLETE) {
            eventFlow.emit(
                Result.Success(
                    InstantPayState.EligibilityState(
                        step,
                        daysActive,
                        completedGigs
                    )
                )
            )
        }
        if (!InstantPayHelper.isVerified(localDataSource?.profile?.instantPayAccount)) {
            eventFlow.emit(Result.Success(InstantPayState.DebitCard))
            return@withContext
        }
        eventFlow.emit(Result.Success(InstantPayState.Verified(InstantPayHelper.formatCreated(localDataSource?.profile?.instantPayAccount?.created.orEmpty()))))
    }
}
