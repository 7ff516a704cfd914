/*
 * Two-valued result shown on a scanner barcode overlay.
 */
package com.talrador.drive.android.app.photo.barcode

enum class ScannerBarcodeOverlayStatus {
    Success,
    Failure
}
