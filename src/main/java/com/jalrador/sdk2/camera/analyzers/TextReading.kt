package com.jalrador.sdk2.camera.analyzers

import android.graphics.Rect
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.jalrador.sdk2.camera.CameraFrame
import preview.PreviewRectMapper

/**
 * The lines of text ML Kit's text recognizer reads on a frame, only those whose centre lies in
 * the crop (all when there is no crop). Shared by the text-reading analyzers.
 */
internal object TextReading {
    private val recognizer by lazy { TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS) }

    fun lines(frame: CameraFrame, crop: Rect?): List<Text.Line> {
        val text = Tasks.await(recognizer.process(frame.inputImage))
        val area = crop?.let { PreviewRectMapper.toUpright(it, frame) }
        return text.textBlocks.flatMap { it.lines }.filter { line ->
            val box = line.boundingBox
            area == null || box == null || area.contains(box.centerX(), box.centerY())
        }
    }
}
