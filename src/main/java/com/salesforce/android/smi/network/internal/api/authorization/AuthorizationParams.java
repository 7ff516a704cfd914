/*
 * Exposes the instance URL, organization ID and user ID as strings.
 */
package com.salesforce.android.smi.network.internal.api.authorization;

public interface AuthorizationParams {
    String getInstanceUrl();

    String getOrganizationId();

    String getUserId();
}
