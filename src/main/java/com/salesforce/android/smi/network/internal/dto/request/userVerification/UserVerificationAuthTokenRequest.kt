package com.salesforce.android.smi.network.internal.dto.request.userVerification

/**
 * Body of a token request for a verified user: the identity token the app's verification provider gave.
 */
internal data class UserVerificationAuthTokenRequest(
    val orgId: String,
    val esDeveloperName: String,
    val deviceId: String,
    val customerIdentityToken: String,
)
