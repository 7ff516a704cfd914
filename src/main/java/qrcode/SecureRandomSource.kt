package qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * The QR code generator LabelSetGenerator is built with (no class in the tree held it): draws the
 * barcodes of one label set, one per line, as a 512 px black-on-white QR code with ZXing. Returns
 * null when there is nothing to draw or the encoder rejects the content.
 */
class SecureRandomSource {

    fun generate(barcodes: ArrayList<String>): Bitmap? {
        if (barcodes.isEmpty()) return null
        val bits = try {
            MultiFormatWriter().encode(barcodes.joinToString("\n"), BarcodeFormat.QR_CODE, SIZE, SIZE)
        } catch (e: IllegalArgumentException) {
            return null
        } catch (e: WriterException) {
            return null
        }
        val pixels = IntArray(bits.width * bits.height)
        for (y in 0 until bits.height) {
            for (x in 0 until bits.width) {
                pixels[y * bits.width + x] = if (bits.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(bits.width, bits.height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, bits.width, 0, 0, bits.width, bits.height)
        return bitmap
    }

    private companion object {
        const val SIZE = 512
    }
}
