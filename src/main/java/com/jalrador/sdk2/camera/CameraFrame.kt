package com.jalrador.sdk2.camera

import android.graphics.Bitmap
import android.media.Image
import com.google.mlkit.vision.common.InputImage

/**
 * One frame of the camera feed as the analyzers read it: the camera image, its size and rotation,
 * and the same frame as a bitmap (null when it can't be decoded) and as an ML Kit input.
 */
interface CameraFrame {
  val image: Image
  val width: Int
  val height: Int
  val bitmap: Bitmap?
  val rotation: Int
  val inputImage: InputImage
}
