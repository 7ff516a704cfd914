/*
 * Asks the interceptor's authorizationService for authorization with false, where
 * interceptReAuthorization passes true.
 */
package com.salesforce.android.smi.remote.internal.api.authorization

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.auth.Auth
import com.salesforce.android.smi.network.internal.api.authorization.AuthorizationInterceptor

internal suspend fun AuthorizationInterceptor.interceptAuthorization(): Result<Auth> =
    authorizationService.getAccessToken(false)
