/*
 * Hands token persistence to the interceptor's authorizationService and returns its Boolean
 * result.
 */
package com.salesforce.android.smi.remote.internal.api.authorization

internal suspend fun AuthorizationInterceptor.interceptPersistToken(): Boolean =
    authorizationService.persistToken()
