/*
 * Supplies access tokens through suspending calls returning Object: one may force a refresh, one
 * targets a given Auth, and one also takes a device ID.
 */
package com.salesforce.android.smi.network.internal.api.authorization;

import com.salesforce.android.smi.network.data.domain.auth.Auth;

public interface AuthorizationTokenSource {
    Object getAccessToken(boolean forceRefresh, kotlin.coroutines.Continuation continuation);

    Object getAccessTokenFor(Auth auth, kotlin.coroutines.Continuation continuation);

    Object getAccessTokenWithDeviceId(boolean forceRefresh, String deviceId, kotlin.coroutines.Continuation continuation);
}
