/*
 * Commands arrive on a read-only SharedFlow and state on a StateFlow, while navigation requests go
 * out on a MutableSharedFlow that callers can emit into.
 */
package com.jalrador.sdk2.inquiry.shared.external_inquiry_controller;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Exposes the external inquiry controller's flows and status.
 */
public interface ExternalInquiryController {
    public SharedFlow<ControllerCommand> getEventsFlow();
    public StateFlow<ControllerState> getStateFlow();
    public MutableSharedFlow<NavigationRequest> getRequestsFlow();
    public boolean isReady();
    public boolean isCancelled();
    public boolean getShouldHandleBackPress();
}
