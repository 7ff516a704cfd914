/*
 * Runs hex-encoded bytes through GifHeaderStrippingSource and compares the hex read back. A
 * graphic control delay below two becomes ten, and other delays and bytes pass through unchanged.
 */
package io.gif

import okio.Buffer
import okio.ByteString.Companion.decodeHex
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class GifHeaderStrippingSourceTest {
    /**
     * readByteString reads to the end, so the whole input passes through the source.
     */
    private fun strip(hex: String): String {
        val source = GifHeaderStrippingSource(Buffer().write(hex.decodeHex())).buffer()
        return source.readByteString().hex()
    }

    @Test
    fun frameDelaysBelowTwoBecomeTen() {
        // Graphic control extension with delay 1 (little-endian 01 00).
        assertEquals("4749460021f904000a0000003b", strip("4749460021f90400010000003b"))
    }

    @Test
    fun otherDelaysAndBytesPassUnchanged() {
        assertEquals("4749460021f90400050000003b", strip("4749460021f90400050000003b"))
        assertEquals("474946383961", strip("474946383961"))
    }
}
