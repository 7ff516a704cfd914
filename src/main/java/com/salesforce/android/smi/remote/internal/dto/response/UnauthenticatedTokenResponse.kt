package com.salesforce.android.smi.remote.internal.dto.response

import com.squareup.moshi.JsonClass

/**
 * POJO used for unauthenticated authorization response.
 */
@JsonClass(generateAdapter = true)
internal data class UnauthenticatedTokenResponse(
    override val accessToken: String,
    val refreshToken: String,
    override val lastEventId: String,
) : AuthorizationTokenResponse
