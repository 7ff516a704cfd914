/*
 * Combines device authorization and capabilities parameters and adds a tenant ID.
 */
package com.salesforce.android.smi.network.internal.api.authorization;

public interface FullAuthorizationParams extends DeviceAuthorizationParams, CapabilitiesParams {
    String getTenantId();
}
