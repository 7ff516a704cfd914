package com.jalrador.sdk2.camera.analyzers

import android.graphics.Rect
import com.jalrador.sdk2.camera.CameraFrame
import com.jalrador.sdk2.camera.IdFieldResult

/**
 * Reads the machine-readable zone of a passport or ID: at least two lines of 30 or more of the
 * zone's characters (capitals, digits, `<` fillers) inside the crop, handed on as its raw text
 * (nothing when no zone is read). Which two values the zone's [IdFieldResult.Mrz] carries is said
 * by no file, so they stay unset.
 */
class MrzAnalyzer : FrameAnalyzer {
    override suspend fun analyze(frame: CameraFrame, crop: Rect?): Any? = read(frame, crop)

    fun read(frame: CameraFrame, crop: Rect?): Result<AnalyzerOutcome> = runCatching {
        val zone = TextReading.lines(frame, crop)
            .map { it.text.replace(" ", "") }
            .filter { it.length >= MIN_LINE && '<' in it && it.all { c -> c == '<' || c in 'A'..'Z' || c in '0'..'9' } }
        if (zone.size < 2) AnalyzerOutcome.EmptyOutcome
        else AnalyzerOutcome.CaptureOutcome(IdFieldResult.Mrz(zone.joinToString("\n"), null, null))
    }

    private companion object {
        const val MIN_LINE = 30
    }
}
