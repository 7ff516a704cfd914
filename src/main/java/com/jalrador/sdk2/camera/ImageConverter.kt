/*
 * Turns camera images into frames and bitmaps. An Image's planes are copied into one buffer,
 * decoded as NV21 through a JPEG round trip, then rotated. fromImage wraps an Image as a
 * CameraFrame whose bitmap and ML Kit input are built lazily on first access. fromImageProxy
 * unwraps a CameraX proxy into that wrapper, yielding null when no image is available.
 */
package com.jalrador.sdk2.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

private fun decodeYuv(buffer: ByteBuffer, info: FrameInfo): Bitmap? {
  // Rewinds first so the whole buffer, up to its limit, is read regardless of earlier reads.
  buffer.rewind()

  val data = ByteArray(buffer.limit())
  buffer.get(data, 0, data.size)

  try {
    val yuvImage = YuvImage(data, ImageFormat.NV21, info.width, info.height, null)
    // the quality is set in the range of 0 to 100. Where 0 is the lowest and 100 is the highest
    return ByteArrayOutputStream()
      .use { out ->
        yuvImage.compressToJpeg(Rect(0, 0, info.width, info.height), 80, out)
        // Any decode failure, including a null bitmap reaching !!, lands in the catch and yields
        // null.
        val bitmap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size())!!
        rotateBitmap(bitmap, info.rotation)
      }
  } catch (e: Exception) {
    return null
  }
}

private fun rotateBitmap(original: Bitmap, rotation: Int): Bitmap {
  val matrix = Matrix()
  matrix.postRotate(rotation.toFloat())
  val result = Bitmap.createBitmap(
    original,
    0,
    0,
    original.width,
    original.height,
    matrix,
    true
  )

  // createBitmap may return the same instance when nothing changes, so recycling only a distinct
  // source avoids freeing the returned bitmap.
  if (result != original) {
    original.recycle()
  }
  return result
}

/**
 * Converts this YUV [Image] to a bitmap rotated by [rotation] degrees.
 */
fun Image.toBitmap(rotation: Int): Bitmap? {
  val frameInfo =
    FrameInfo(
      this.width,
      this.height,
      rotation
    )
  val planes = this.planes ?: return null
  val byteBuffer = PlaneCopier.copy(planes, frameInfo.width, frameInfo.height)
  return decodeYuv(byteBuffer, frameInfo)
}

fun Image.fromImage(rotationDegrees: Int): CameraFrame = object : CameraFrame {
  override val image: Image = this@fromImage
  override val width: Int = this@fromImage.width
  override val height: Int = this@fromImage.height
  // Decoding runs at most once, on first read, and the result, which may be null, is cached.
  override val bitmap: Bitmap? by lazy { this@fromImage.toBitmap(rotationDegrees) }
  override val rotation: Int = rotationDegrees
  override val inputImage: InputImage by lazy {
    InputImage.fromMediaImage(this@fromImage, rotationDegrees)
  }
}

fun ImageProxy.fromImageProxy(): CameraFrame? {
  try {
    val image = this.image ?: return null
    return image.fromImage(imageInfo.rotationDegrees)
  } catch (e: IllegalStateException) {
    // Accessing the proxy's image can fail; treat it as no frame
    return null
  } catch (e: NullPointerException) {
    return null
  }
}
