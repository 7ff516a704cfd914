/*
 * Outcomes that a single barcode scan can report as feedback.
 */
package com.talrador.drive.android.app.photo.barcode

enum class ScanFeedbackEvent {
    Success,
    FinalSuccess,
    Duplicate,
    Error
}
