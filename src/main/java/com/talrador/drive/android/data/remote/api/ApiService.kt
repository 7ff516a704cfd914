package com.talrador.drive.android.data.remote.api

import com.talrador.drive.android.data.remote.response.ConsolidationItemDescriptorsResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The item-descriptor endpoint for several consolidations at once (the consolidation form of
 * api.TalradorApi's per-gig /v1/gigs/{gig_id}/item-descriptors) for the coroutine data layer: a
 * non-2xx reply throws.
 */
interface ApiService {

    @GET("/v1/consolidations/item-descriptors")
    suspend fun getConsolidationItemDescriptors(@Query("consolidation_ids") consolidationIds: String): ConsolidationItemDescriptorsResponse
}
