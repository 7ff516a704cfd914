/*
 * Models the outcomes of a camera barcode scan: ML Kit barcodes on success, the exception on
 * failure, and an ImageProxy on completion.
 */
package com.talrador.drive.android.app.data.repositories

import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.common.Barcode

sealed class BarcodeEvent() {
    data class SuccessEvent(val barcode: List<Barcode>) : BarcodeEvent()
    data class FailureEvent(val error: Exception,) : BarcodeEvent()
    data class CompleteEvent(val imageProxy: ImageProxy) : BarcodeEvent()
}
