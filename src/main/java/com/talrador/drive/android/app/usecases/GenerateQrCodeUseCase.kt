/*
 * Turns a list of ids into a delimited text payload that carries a validity window from today to
 * seven days ahead, then renders it as a QR bitmap. invoke builds the string, logs it and passes
 * it to createQrBitmap, which encodes it with ZXing and paints each module from two app color
 * resources.
 */
package com.talrador.drive.android.app.usecases

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.talrador.drive.android.app.R
import java.util.Calendar

class GenerateQrCodeUseCase
{
    private val qrVersion = "1.0.0"

    private fun createQrBitmap(value: String, context: Context): Bitmap? {
        val bitMatrix = try {
            MultiFormatWriter().encode(
                value,
                BarcodeFormat.QR_CODE,
                512,
                512
            )
        } catch (e: IllegalArgumentException) {
            // A rejected payload makes the whole use case return null instead of throwing.
            return null
        }

        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(bitMatrix.width * bitMatrix.height)

        for (row in 0 until bitMatrix.height) {
            val offset = row * bitMatrix.width
            for (column in 0 until bitMatrix.width) {
                // Pixels are row-major, so row 2, column 5 lands at index 2*512+5 = 1029.
                pixels[offset + column] =
                    if (bitMatrix.get(column, row)) ContextCompat.getColor(context,
                        R.color.black2Black) else  ContextCompat.getColor(context,
                        R.color.white2White)
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, 512, 0, 0, width, height)
        return bitmap
    }

    private fun getValidityPeriod(): String
    {
        val c = Calendar.getInstance()

        val y = c.get(Calendar.YEAR)
        val m = String.format("%02d", c.get(Calendar.MONTH) + 1) // Add 1 because Calendar.MONTH is zero-based
        val d = String.format("%02d", c.get(Calendar.DAY_OF_MONTH))

        val startPeriod = "$y$m$d"

        // Adding to DAY_OF_YEAR rolls the month and year over, so the end stamp stays a valid
        // calendar date.
        c.add(Calendar.DAY_OF_YEAR, 7)

        val endY = c.get(Calendar.YEAR)
        val endM = String.format("%02d", c.get(Calendar.MONTH) + 1)
        val endD = String.format("%02d", c.get(Calendar.DAY_OF_MONTH))

        val endPeriod = "$endY$endM$endD"

        // Both stamps are yyyyMMdd, joined by a pipe.
        return "$startPeriod|$endPeriod"
    }

    operator fun invoke(
        ids: ArrayList<String>,
        context: Context
    ): Bitmap? {

        val stopsStr = StringBuilder()
        ids.forEachIndexed { i, stop ->
            val stopOnQR = stop.split("RRMA").first().takeLast(4).uppercase()

            stopsStr.append("'AFNLF|$stop|$stopOnQR'")
            // Commas go only between entries, so an empty list yields an empty segment and a count
            // of 0.
            if (i < ids.size - 1) {
                stopsStr.append(",")
            }
        }

        val qrString = "<|" +
                "$qrVersion|" +
                "${getValidityPeriod()}|" +
                "Android-2.97.0-5800|" +
                "Courier|" +
                "DOPL||||" +
                "|<<|" +
                "$qrVersion|" +
                "${ids.size}|" +
                "$stopsStr" +
                "|>>||>"

        Log.d("Partner_QR_String", qrString)
        return createQrBitmap(qrString, context)
    }
}
