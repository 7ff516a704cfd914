/*
 * Copies a Source's bytes through unchanged, except where a frame delay after the 0021F904 marker
 * is below 2 and is followed by a zero byte; that delay is rewritten as 10. Each read fills an
 * internal buffer to the requested count, writes everything up to each marker, checks the bytes
 * that follow it, then drains the rest.
 */
package io.gif

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.ForwardingSource
import okio.Source

class GifHeaderStrippingSource(source: Source) : ForwardingSource(source) {
  private companion object {
    private val graphicControlMarker = "0021F904".decodeHex()
  }

  private val buffer: Buffer = Buffer()

  @Suppress("SameParameterValue")
  private fun ensureBytes(byteCount: Long): Boolean {
    if (buffer.size >= byteCount) {
      return true
    }

    val missingBytes = byteCount - buffer.size
    val bytesSupplied = super.read(buffer, missingBytes)

    return (bytesSupplied == missingBytes)
  }

  private fun drainBuffer(sink: Buffer, byteCount: Long): Long {
    return buffer.read(sink, byteCount).coerceAtLeast(0L)
  }

  private fun indexOfMarker(marker: ByteString): Long {
    var start = -1L

    do {
      start = buffer.indexOf(marker[0], start + 1)
    } while (start != -1L && (
        !ensureBytes(marker.size.toLong()) || !buffer.rangeEquals(start, marker)
        ))

    return start
  }

  override fun read(sink: Buffer, byteCount: Long): Long {
    ensureBytes(byteCount)

    if (buffer.size == 0L) {
      return if (byteCount == 0L) {
        0L
      } else {
        -1L
      }
    }

    var remainingByteCount: Long = byteCount
    var totalBytesRead = 0L
    while (true) {
      val markerIndex = indexOfMarker(graphicControlMarker)
      if (markerIndex == -1L) {
        break
      }

      totalBytesRead += drainBuffer(sink, markerIndex + 4L)

      // A frame delay below 2 is replaced with a delay of 10.
      if (ensureBytes(5L)) {
        // The delay is read little-endian from bytes 1 and 2. For example, after-marker bytes 00
        // 01 00 FF 00 give a delay of 1, so 00 0A 00 is written and FF 00 stays buffered.
        val fixNeeded =
          buffer[4L] == 0.toByte() && (buffer[2L].toUByte()
              .toInt() shl 8 or buffer[1L].toUByte().toInt()) < 2

        if (fixNeeded) {
          sink.writeByte(buffer[0L].toInt())
          sink.writeByte(0x0A)
          sink.writeByte(0x00)
          buffer.skip(3L)
        }
      }
    }

    remainingByteCount = byteCount - totalBytesRead

    if (totalBytesRead < byteCount) {
      totalBytesRead += drainBuffer(sink, remainingByteCount)
    }

    // -1 tells the caller the source is finished.
    return if (totalBytesRead == 0L) -1L else totalBytesRead
  }
}
