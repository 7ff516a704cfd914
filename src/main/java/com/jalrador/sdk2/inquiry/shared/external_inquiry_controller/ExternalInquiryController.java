package com.jalrador.sdk2.inquiry.shared.external_inquiry_controller;

import kotlinx.coroutines.flow.l_2;
import kotlinx.coroutines.flow.m_2;

/**
 * Exposes the external inquiry controller's flows and status.
 */
public interface ExternalInquiryController {
    public l_2 getEventsFlow();
    public m_2 getStateFlow();
    public kotlinx.coroutines.flow.d_2 getRequestsFlow();
    /**
     * Status flags that are read directly, without collecting any flow.
     */
    public boolean isReady();
    public boolean isCancelled();
}
