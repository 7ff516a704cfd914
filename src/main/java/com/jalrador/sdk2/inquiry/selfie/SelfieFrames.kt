package com.jalrador.sdk2.inquiry.selfie

import android.graphics.Bitmap
import com.jalrador.sdk2.camera.SelfieProcessor
import com.jalrador.sdk2.inquiry.InquiryActivity
import direction.DirectionReading
import files.FrameProcessor

/** The pose the face in [frame] holds, by the way its head is turned. */
internal fun SelfieAnalyzeWorker.Companion.poseOf(frame: DirectionReading.Frame): Selfie.Pose =
    Selfie.Pose.valueOf(SelfieProcessor.poseOfYaw(frame.yawDegrees).name)

/**
 * Takes [frame] as the selfie of the pose it holds: its picture is written as a JPEG into a new
 * file of the inquiry's file store; captured by itself (auto).
 */
internal fun SelfieAnalyzeWorker.Companion.captureSelfie(
    frame: DirectionReading.Frame,
    files: FrameProcessor,
): Result<Selfie> = runCatching {
    val file = files.createFile("jpg")
    file.outputStream().use { frame.bitmap.compress(Bitmap.CompressFormat.JPEG, InquiryActivity.JPEG_QUALITY, it) }
    Selfie.SelfieImage(file.absolutePath, Selfie.CaptureMethod.AUTO, poseOf(frame), System.currentTimeMillis())
}
