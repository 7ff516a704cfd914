/*
 * The GraphQL reads of the second data layer (consolidations, gigs and fit checks by id, the profile), as its
 * repositories call them. Its operations have no file in the tree; the host's GraphQL layer hands
 * an implementation in (nothing in the app creates these repositories).
 */
package com.talrador.drive.android.data.apollo

import com.talrador.drive.android.data.remote.response.GigDetailResponse
import com.talrador.drive.android.data.remote.response.consolidations.ConsolidationFit
import com.talrador.drive.android.data.remote.response.consolidations.ConsolidationResponse
import com.talrador.drive.android.data.remote.response.profile.ProfileQueryData
import unnamed.GeoBounds

interface ConsolidationGraphQlClient {

    suspend fun getConsolidationsByIds(consolidationIds: List<Int>): Result<List<ConsolidationResponse?>>

    suspend fun getGigDetails(gigIds: List<Int>): Result<List<GigDetailResponse>>

    suspend fun fetchProfile(): Result<ProfileQueryData>

    suspend fun getConsolidationFitChecks(consolidationIds: List<Int>): Result<Map<Int, ConsolidationFit>>

    // The consolidations and gigs inside the map area.
    suspend fun searchGigs(bounds: GeoBounds): Result<GigSearchData>
}
