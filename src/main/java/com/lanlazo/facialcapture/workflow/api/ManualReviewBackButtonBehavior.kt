package com.lanlazo.facialcapture.workflow.api

/**
 * Describes which action should be taken in the manual review when the back button
 * is pressed.
 */
enum class ManualReviewBackButtonBehavior {
    /** Retries the session. */
    RETRY_SESSION,

    /** Cancels the session. */
    CANCEL_SESSION
}
