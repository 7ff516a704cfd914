package com.salesforce.android.smi.network.internal.dto.request.unauthenticated

/**
 * Body of a token renewal: the refresh token handed out with the token being renewed.
 */
internal data class UnauthenticatedRenewTokenRequest(
    val orgId: String,
    val esDeveloperName: String,
    val refreshToken: String,
)
