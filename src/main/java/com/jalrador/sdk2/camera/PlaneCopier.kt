package com.jalrador.sdk2.camera

import android.media.Image
import java.nio.ByteBuffer

/**
 * Copies the three planes of a YUV_420_888 image into one NV21 buffer (the full Y plane, then V and
 * U interleaved at half resolution), honouring each plane's row and pixel strides.
 */
internal object PlaneCopier {
  fun copy(planes: Array<Image.Plane>, width: Int, height: Int): ByteBuffer {
    val chromaWidth = width / 2
    val chromaHeight = height / 2
    val out = ByteArray(width * height + 2 * chromaWidth * chromaHeight)
    val pos = copyPlane(planes[0], width, height, out, 0, 1)
    // NV21 puts V before U in each pair.
    copyPlane(planes[2], chromaWidth, chromaHeight, out, pos, 2)
    copyPlane(planes[1], chromaWidth, chromaHeight, out, pos + 1, 2)
    return ByteBuffer.wrap(out)
  }

  private fun copyPlane(
    plane: Image.Plane,
    width: Int,
    height: Int,
    out: ByteArray,
    start: Int,
    outStep: Int,
  ): Int {
    val buffer = plane.buffer
    val rowStride = plane.rowStride
    val pixelStride = plane.pixelStride
    var pos = start
    for (row in 0 until height) {
      val rowStart = row * rowStride
      for (col in 0 until width) {
        out[pos] = buffer.get(rowStart + col * pixelStride)
        pos += outStep
      }
    }
    return pos
  }
}
