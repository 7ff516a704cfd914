package com.jalrador.sdk2.camera.analyzers

import android.graphics.Rect
import com.jalrador.sdk2.camera.CameraFrame
import com.jalrador.sdk2.camera.ImageIdMetadata

/**
 * Reads the front of an ID: the text printed on it inside the crop, handed on as the frame's
 * metadata (nothing when no text is seen).
 */
class FrontSideAnalyzer : FrameAnalyzer {
    override suspend fun analyze(frame: CameraFrame, crop: Rect?): Any? = read(frame, crop)

    fun read(frame: CameraFrame, crop: Rect?): Result<AnalyzerOutcome> = runCatching {
        val text = TextReading.lines(frame, crop).joinToString("\n") { it.text }
        if (text.isBlank()) AnalyzerOutcome.EmptyOutcome
        else AnalyzerOutcome.MetadataOutcome(ImageIdMetadata(text))
    }
}
