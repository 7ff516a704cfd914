/*
 * Declares three suspending session calls, each taking only a Continuation: close, fetch
 * capabilities and refresh.
 */
package com.salesforce.android.smi.network.internal.api.rest;

public interface SessionRestClient {
    Object closeSession(kotlin.coroutines.Continuation continuation);

    Object fetchCapabilities(kotlin.coroutines.Continuation continuation);

    Object refreshSession(kotlin.coroutines.Continuation continuation);
}
