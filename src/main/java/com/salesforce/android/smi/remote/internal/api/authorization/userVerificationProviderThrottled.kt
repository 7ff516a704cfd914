/*
 * Reports success with a null provider on every call and never uses the receiving
 * AuthorizationService.
 */
package com.salesforce.android.smi.remote.internal.api.authorization

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.api.auth.UserVerificationProvider
import com.salesforce.android.smi.network.internal.api.authorization.AuthorizationService

internal suspend fun AuthorizationService.userVerificationProviderThrottled(): Result<UserVerificationProvider?> {
    return Result.Success(null)
}
