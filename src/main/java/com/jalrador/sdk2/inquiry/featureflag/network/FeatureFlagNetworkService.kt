/*
 * Declares a Retrofit endpoint that sends the session token as the Authorization header and
 * repeats the gates[] query parameter once for each array element.
 */
package com.jalrador.sdk2.inquiry.featureflag.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

internal interface FeatureFlagNetworkService {
  @GET("/api/internal/verify/v1/feature-flags")
  suspend fun fetchFeatureFlags(
    @Header("Authorization") sessionToken: String,
    @Query("gates[]") gateId: Array<String>,
  ): Response<FeatureFlagResponse>
}
