package com.lanlazo.facialcapture.controller.api

/**
 * Defines the type of automatic capture trigger.
 */
enum class AutoCaptureTrigger {
    /**
     * Only set ready to capture if all image quality checks pass.
     */
    IQA_ONLY,

    /**
     * In addition to image quality checks, requires a smile before setting
     * ready to capture.
     */
    SMILE,
}
