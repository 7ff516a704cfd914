/*
 * Exposes a capabilities string and a capabilities version string.
 */
package com.salesforce.android.smi.network.internal.api.authorization;

public interface CapabilitiesParams {
    String getCapabilities();

    String getCapabilitiesVersion();
}
