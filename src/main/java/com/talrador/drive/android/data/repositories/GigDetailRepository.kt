/*
 * Wraps the gig network calls (cancelling gigs, fetching an agent's phone number, loading gig
 * details) in Result, so callers get failures as values instead of exceptions. Each method runs
 * its call inside runCatching. On failure it passes the throwable to u0.e with a tag and a
 * fallback message, used when localizedMessage is null, and then returns the failed Result
 * unchanged.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.FeatureFlags
import com.talrador.drive.android.data.apollo.ConsolidationGraphQlClient
import com.talrador.drive.android.data.model.GigDetail
import com.talrador.drive.android.data.remote.api.OffersApi
import com.talrador.drive.android.data.remote.request.gigs.CancelGigBody
import com.talrador.drive.android.data.remote.response.AgentPhoneNumberResponse
import com.talrador.drive.android.data.remote.response.GigDetailsResponse

import io.sentry.android.core.SentryLogcatAdapter

class GigDetailRepository(
    private val offersApi: OffersApi,
    private val featureFlags: FeatureFlags,
    private val consolidationClient: ConsolidationGraphQlClient,
) {

   suspend fun cancelGigs(gigIds: List<Int>, cancelGigBody: CancelGigBody): Result<Unit> {
      return runCatching {
         // Cancels one ID at a time, so the first failing ID stops the loop: later IDs are never
         // sent and earlier cancellations stay in place. An empty list succeeds without any call.
         for (gigId in gigIds) {
            offersApi.cancelGig(gigId, cancelGigBody)
         }
      }.onFailure {
         SentryLogcatAdapter.e("GigDetailRepository", it.localizedMessage ?: "Error cancelling gigs", it)
      }
   }

   suspend fun getAgentPhoneNumber(
      gigId: Int,
      agent: String,
   ): Result<AgentPhoneNumberResponse> {
      return runCatching {
         offersApi.getAgentPhoneNumber(gigId, agent)
      }.onFailure {
         SentryLogcatAdapter.e(
            "GigDetailRepository",
            it.localizedMessage ?: "Error fetching agent phone number",
            it
         )
      }
   }

   suspend fun getGigDetails(gigIds: List<Int>): Result<GigDetailsResponse> {
      return runCatching {
         // Reads through the GraphQL client when consolidation is enabled, otherwise through the REST API.
         if (featureFlags.isConsolidationEnabled()) {
            // getOrThrow turns the client's failed Result into an exception, so the outer
            // runCatching reports it like a REST failure.
            val gigs = consolidationClient.getGigDetails(gigIds).getOrThrow()
            GigDetailsResponse(gigs.map { GigDetail(it) })
         } else {
            // The REST endpoint takes the IDs as one comma-separated string, so [3, 7] is sent as
            // "3,7".
            offersApi.getGigDetails(gigIds.joinToString(","))
         }
      }.onFailure { error ->
         SentryLogcatAdapter.e("GigDetailRepository", error.localizedMessage ?: "Error fetching gig details", error)
      }
   }
}
