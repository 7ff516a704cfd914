package com.salesforce.android.smi.remote.internal.dto.response

/**
 * What every token response of the authorization endpoints carries.
 */
internal interface AuthorizationTokenResponse {
    val accessToken: String
    val lastEventId: String
}
