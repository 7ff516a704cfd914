package com.lanlazo.facialcapture.workflow.api

/**
 * Possible fragment results for an overlay fragment to return.
 */
enum class OverlayFragmentResult {
    /**
     * Returned when the overlay has finished.
     */
    FINISHED,

    /**
     * Returned when the overlay has cancelled the Facial Capture session.
     */
    CANCELLED
}
