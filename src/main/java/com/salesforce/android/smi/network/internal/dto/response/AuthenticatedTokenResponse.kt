package com.salesforce.android.smi.network.internal.dto.response

import com.salesforce.android.smi.remote.internal.dto.response.AuthorizationTokenResponse

/**
 * Token response for a verified user.
 */
internal data class AuthenticatedTokenResponse(
    override val accessToken: String,
    override val lastEventId: String,
) : AuthorizationTokenResponse
