/*
 * Adds a device ID to the authorization parameters it extends.
 */
package com.salesforce.android.smi.network.internal.api.authorization;

public interface DeviceAuthorizationParams extends AuthorizationParams {
    String getDeviceId();
}
