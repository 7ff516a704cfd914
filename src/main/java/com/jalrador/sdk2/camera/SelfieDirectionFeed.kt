/*
 * Turns each camera frame, from either a camera2 image callback or a CameraX analyzer, into a
 * DirectionReading via selfieProcessor and publishes it to collectors of this flow. Frames are
 * processed on the caller's thread and closed before the result is emitted on a background scope.
 * Crop rects, enabled state and target pose are passed straight to the processor.
 */
package com.jalrador.sdk2.camera

import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.jalrador.sdk2.camera.camera2.ImageListener
import direction.DirectionReading
import feed.FeedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class SelfieDirectionFeed(
    private val selfieProcessor: SelfieProcessor,
    private val resultFlow: MutableSharedFlow<DirectionReading>
) : FeedListener,
    ImageAnalysis.Analyzer,
    SharedFlow<DirectionReading> by resultFlow,
    ImageListener {
    private val scope = CoroutineScope(Dispatchers.Default + Job())

    override fun onRects(rect: Rect, previewRect: Rect) {
        selfieProcessor.setRects(rect, previewRect)
    }

    override fun onImage(image: Image, rotation: Int) {
        val result = image.use {
            selfieProcessor.processImage(image, rotation)
        }
        // emit can suspend, for example when the flow's buffer is full, so it is launched rather
        // than called here and the image callback does not wait on collectors.
        scope.launch { resultFlow.emit(result) }
    }

    override fun analyze(imageProxy: ImageProxy) {
        val result = imageProxy.use {
            selfieProcessor.processImageProxy(imageProxy)
        }
        // The proxy is already closed by use above, so only the computed reading outlives this
        // call.
        scope.launch { resultFlow.emit(result) }
    }

    fun setProcessorEnabled(isEnabled: Boolean) {
        selfieProcessor.setEnabled(isEnabled)
    }

    fun setTargetPose(pose: SelfieProcessor.TargetPose) {
        selfieProcessor.setTargetPose(pose)
    }
}
