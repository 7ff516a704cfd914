/*
 * Hands token persistence to the interceptor's authorizationService and returns its Boolean
 * result.
 */
package com.salesforce.android.smi.remote.internal.api.authorization

import com.salesforce.android.smi.network.internal.api.authorization.AuthorizationInterceptor

internal suspend fun AuthorizationInterceptor.interceptPersistToken(): Boolean =
    authorizationService.persistToken()
