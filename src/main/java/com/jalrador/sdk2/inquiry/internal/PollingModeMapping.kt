/*
 * Maps the network response's polling mode onto the internal enum.
 */
package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.network.dto.CheckInquiryResponse

fun CheckInquiryResponse.PollingMode.toPollingMode(): PollingMode =
    when (this) {
        CheckInquiryResponse.PollingMode.Blocking -> PollingMode.Blocking
        CheckInquiryResponse.PollingMode.Background -> PollingMode.Background
        // None has no internal counterpart, so it is treated as Blocking.
        CheckInquiryResponse.PollingMode.None -> PollingMode.Blocking
    }
