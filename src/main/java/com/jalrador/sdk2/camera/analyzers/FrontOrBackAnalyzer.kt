package com.jalrador.sdk2.camera.analyzers

import android.graphics.Rect
import com.jalrador.sdk2.camera.CameraFrame
import com.jalrador.sdk2.camera.ParsedIdSideOrNone

/**
 * Tells which side of an ID the frame shows: the back when its PDF417 barcode is read, else the
 * front when the front's text is read; the outcome carries that side.
 */
class FrontOrBackAnalyzer(
    private val frontSideAnalyzer: FrontSideAnalyzer,
    private val barcodePdf417Analyzer: BarcodePdf417Analyzer,
) : FrameAnalyzer {
    override suspend fun analyze(frame: CameraFrame, crop: Rect?): Any? = read(frame, crop)

    fun read(frame: CameraFrame, crop: Rect?): Result<AnalyzerOutcome> {
        val back = barcodePdf417Analyzer.read(frame, crop).getOrElse { return Result.failure(it) }
        if (back != AnalyzerOutcome.EmptyOutcome) {
            return Result.success(AnalyzerOutcome.WrappedOutcome(back, ParsedIdSideOrNone.Side.Back))
        }
        return frontSideAnalyzer.read(frame, crop).map { front ->
            if (front == AnalyzerOutcome.EmptyOutcome) front
            else AnalyzerOutcome.WrappedOutcome(front, ParsedIdSideOrNone.Side.Front)
        }
    }
}
