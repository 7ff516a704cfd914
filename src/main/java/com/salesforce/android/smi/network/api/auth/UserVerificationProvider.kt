package com.salesforce.android.smi.network.api.auth

/**
 * What verifies the app's user to the messaging service. The client reads it through
 * [com.salesforce.android.smi.remote.internal.api.authorization.userVerificationProviderThrottled];
 * no caller in this app registers one (its conversations are unauthenticated).
 */
interface UserVerificationProvider
