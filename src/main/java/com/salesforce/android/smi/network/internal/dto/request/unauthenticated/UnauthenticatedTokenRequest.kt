package com.salesforce.android.smi.network.internal.dto.request.unauthenticated

/**
 * Body of the first token request of a device that has no token yet.
 */
internal data class UnauthenticatedTokenRequest(
    val orgId: String,
    val esDeveloperName: String,
    val deviceId: String,
    val capabilitiesVersion: String,
    val platform: String = "Mobile",
)
