/*
 * Makes the same service call as interceptAuthorization but passes true, returning the service's
 * Result unchanged.
 */
package com.salesforce.android.smi.remote.internal.api.authorization

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.auth.Auth
import com.salesforce.android.smi.network.internal.api.authorization.AuthorizationInterceptor

internal suspend fun AuthorizationInterceptor.interceptReAuthorization(): Result<Auth> =
    authorizationService.getAccessToken(true)
