package com.jalrador.sdk2.camera.analyzers

import android.graphics.Rect
import com.jalrador.sdk2.camera.CameraFrame
import com.jalrador.sdk2.camera.ExtractedTexts

/**
 * Reads the text of an ID side inside the crop; a side with text gives an [ExtractedTexts]
 * (nothing when no text is seen). Which two values are taken from the text is said by no file, so
 * they stay unset.
 */
class TextExtractionAnalyzer : FrameAnalyzer {
    override suspend fun analyze(frame: CameraFrame, crop: Rect?): Any? = read(frame, crop)

    fun read(frame: CameraFrame, crop: Rect?): Result<AnalyzerOutcome> = runCatching {
        if (TextReading.lines(frame, crop).none { it.text.isNotBlank() }) AnalyzerOutcome.EmptyOutcome
        else AnalyzerOutcome.IdSideOutcome(ExtractedTexts(null, null))
    }
}
