package com.lanlazo.facialcapture.controller.api

/**
 * Represents different scenarios errors that can occur during processing.
 */
sealed class FacialCaptureError {
    /**
     * The image provided for processing was not valid.
     */
    object InvalidImageFormat : FacialCaptureError()

    /**
     * The analyzer experienced some error while processing.
     */
    object AnalyzerError : FacialCaptureError()
}
