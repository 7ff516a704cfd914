package com.lanlazo.facialcapture.workflow.api

/**
 * Possible fragment results when manual review is complete.
 */
enum class ManualReviewFragmentResult {
    /**
     * Returned when the user decided to accept the image.
     */
    ACCEPTED,

    /**
     * Returned when the user decided to retake the image.
     */
    RETAKE
}
