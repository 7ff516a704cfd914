package com.salesforce.android.smi.network.internal.api.rest;

/**
 * Session calls: close, fetch capabilities and refresh. None takes arguments beyond the
 * continuation.
 */
public interface SessionRestClient {
    Object closeSession(ba.c_2 continuation);

    Object fetchCapabilities(ba.c_2 continuation);

    Object refreshSession(ba.c_2 continuation);
}
