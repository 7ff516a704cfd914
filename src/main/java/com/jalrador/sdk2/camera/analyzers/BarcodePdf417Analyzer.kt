package com.jalrador.sdk2.camera.analyzers

import android.graphics.Rect
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.jalrador.sdk2.camera.CameraFrame
import com.jalrador.sdk2.camera.IdFieldResult
import preview.PreviewRectMapper

/**
 * Reads the PDF417 barcode of an ID with ML Kit's barcode scanner: the first one inside the crop,
 * handed on with its raw text (nothing when none is read).
 */
class BarcodePdf417Analyzer : FrameAnalyzer {
    private val scanner by lazy {
        BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_PDF417).build())
    }

    override suspend fun analyze(frame: CameraFrame, crop: Rect?): Any? = read(frame, crop)

    fun read(frame: CameraFrame, crop: Rect?): Result<AnalyzerOutcome> = runCatching {
        val area = crop?.let { PreviewRectMapper.toUpright(it, frame) }
        val barcode = Tasks.await(scanner.process(frame.inputImage)).firstOrNull { barcode ->
            val box = barcode.boundingBox
            barcode.rawValue != null && (area == null || box == null || area.contains(box.centerX(), box.centerY()))
        }
        barcode?.rawValue?.let { AnalyzerOutcome.CaptureOutcome(IdFieldResult.Pdf417(it)) }
            ?: AnalyzerOutcome.EmptyOutcome
    }
}
