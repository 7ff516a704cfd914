package com.salesforce.android.smi.core

import java.net.URL

/**
 * The service URL, org and deployment (developer name) of the messaging service the app uses.
 */
data class CoreConfiguration(
    override val serviceAPI: URL,
    override val organizationId: String,
    override val developerName: String,
    override val isUserVerificationRequired: Boolean = false,
    override val remoteLocaleMap: Map<String, String> = emptyMap(),
) : Configuration {

    constructor(baseUrl: String, organizationId: String, developerName: String) :
        this(URL(baseUrl), organizationId, developerName)
}
