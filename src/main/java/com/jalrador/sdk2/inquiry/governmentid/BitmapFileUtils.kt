/*
 * Compresses a bitmap as JPEG at quality 80 into a new jpg file and returns that file. Failures
 * opening the file propagate as FileNotFoundException.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.graphics.Bitmap
import files.FrameProcessor
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

@Throws(FileNotFoundException::class)
fun Bitmap.saveAsJpeg(sdkFilesManager: FrameProcessor): File {
    val imageCapture = sdkFilesManager.createFile("jpg")
    FileOutputStream(imageCapture).use { out ->
        this.compress(Bitmap.CompressFormat.JPEG, 80, out)
    }
    return imageCapture
}
