package com.salesforce.android.smi.core

import java.net.URL

/**
 * Where and as whom the client talks to the messaging service.
 */
interface Configuration {
    val serviceAPI: URL
    val organizationId: String
    val developerName: String
    val isUserVerificationRequired: Boolean
    val remoteLocaleMap: Map<String, String>
}
