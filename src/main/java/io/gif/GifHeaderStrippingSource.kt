package io.gif

import fb.I_2
import fb.d_2
import fb.m_2
import okio.ByteString

class GifHeaderStrippingSource(source: I_2) : m_2(source) {
  private companion object {
    private val graphicControlMarker = ByteString.y0.b("0021F904")
  }

  private val buffer: d_2 = d_2()

  @Suppress("SameParameterValue")
  private fun ensureBytes(byteCount: Long): Boolean {
    if (buffer.u1() >= byteCount) {
      return true
    }

    val missingBytes = byteCount - buffer.u1()
    val bytesSupplied = super.q1(buffer, missingBytes)

    return (bytesSupplied == missingBytes)
  }

  private fun drainBuffer(sink: d_2, byteCount: Long): Long {
    return buffer.q1(sink, byteCount).coerceAtLeast(0L)
  }

  /**
   * Finds the first byte, then checks the full marker; returns the buffer offset or -1.
   */
  private fun indexOfMarker(marker: ByteString): Long {
    var start = -1L

    do {
      start = buffer.O(marker.r(0), start + 1)
    } while (start != -1L && (
        !ensureBytes(marker.size) || !buffer.B0(start, marker)
        ))

    return start
  }

  override fun q1(sink: d_2, byteCount: Long): Long {
    ensureBytes(byteCount)

    // An empty buffer after refilling means end of stream (-1), except for a zero-byte request.
    if (buffer.u1() == 0L) {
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

      // Copies up to markerIndex + 4, so the fields that follow start at buffer offset 0.
      totalBytesRead += drainBuffer(sink, markerIndex + 4L)

      // A frame delay below 2 is replaced with a delay of 10.
      if (ensureBytes(5L)) {
        // The delay is little-endian at offsets 1 and 2, and offset 4 must be zero; e.g. 00 01 00
        // gives 1.
        val fixNeeded =
          buffer.N(4L) == 0.toByte() && (buffer.N(2L).toUByte()
              .toInt() shl 8 or buffer.N(1L).toUByte().toInt()) < 2

        if (fixNeeded) {
          // Byte 0 is kept and the delay becomes 0A 00 (10); the three original bytes are then
          // skipped.
          sink.writeByte(buffer.N(0L).toInt())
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

    // End of stream is reported only when nothing at all was copied.
    return if (totalBytesRead == 0L) -1L else totalBytesRead
  }
}
