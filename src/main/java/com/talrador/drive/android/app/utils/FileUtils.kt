/*
 * Turns a photo upright by the rotation its EXIF orientation tag asks for, re-encodes it as JPEG
 * at quality 70, and hands it back as a data URL or a decoded Bitmap. Both entry points write a
 * file named temp_image.jpg, in the given directory or the cache directory, so calls share and
 * overwrite that one file. The order is fixed: write the rotated bytes, open an ExifInterface on
 * the new file, copy the source metadata onto it (which rewrites the file), and only then read or
 * decode it.
 */
package com.talrador.drive.android.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Base64
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.jvm.isAccessible

object FileUtils {
    enum class Manipulation {
        ROTATE
    }

    /**
     * Returns "" when path is null. Otherwise it writes the rotated JPEG to temp_image.jpg under
     * file, copies metadata read from path onto it, and returns its bytes as a data URL. The fixed
     * name means each call overwrites the last output.
     */
    fun saveRotatedImage(img: Bitmap, path: String?, file: File?): String {
        var newStringPhoto = ""
        if (path == null) return newStringPhoto
        // Read before rotating because rotateImage needs the orientation tag; rotateImage also
        // recycles img, so the caller's bitmap is unusable afterwards.
        var exif = ExifInterface(path)
        val rotated = rotateImage(img, exif)
        val storageDir: File? = file
        val imageFile = File(storageDir, "temp_image.jpg")
        FileOutputStream(imageFile).use { outputStream ->
            outputStream.write(rotated)
            outputStream.close()
        }
        val outputExif = ExifInterface(imageFile.absolutePath)
        // The tag is reset only in memory on the source metadata; copyExif reads values through
        // getAttribute, so the copy carries normal orientation and viewers will not turn the
        // already upright pixels again.
        if (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) in listOf(ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_ROTATE_270)) {
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL.toString())
        }
        copyExif(exif, outputExif)
        newStringPhoto = toDataUrl(imageFile.readBytes())
        return newStringPhoto
    }

    fun manipulate(
        bitmap: Bitmap?,
        path: String?,
        context: Context?,
        manipulation: Manipulation
    ): Bitmap? {
        if (bitmap == null || path == null || context == null) return null
        val exif = ExifInterface(path)
        when (manipulation) {
            Manipulation.ROTATE -> {
                val rotated = rotateImage(bitmap, exif)
                val storageDir: File? = context.cacheDir
                val imageFile = File(storageDir, "temp_image.jpg")
                FileOutputStream(imageFile).use { outputStream ->
                    outputStream.write(rotated)
                    outputStream.close()
                }
                val outputExif = ExifInterface(imageFile.absolutePath)
                copyExif(exif, outputExif)
                return BitmapFactory.decodeFile(imageFile.path)
            }
        }
    }

    fun toDataUrl(byteArray: ByteArray): String {
        // Base64.DEFAULT wraps the encoded text with line breaks, so the URL contains newlines.
        return "data:image/jpeg;base64," + Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    private fun rotateImage(bitmap: Bitmap, exif: ExifInterface): ByteArray? {
        // Получение параметров Exif для выравнивания изображения
        val orientation = exif.getAttributeInt(
            "Orientation",
            ExifInterface.ORIENTATION_NORMAL
        )

        // Поворот изображения по ориентации из Exif
        var rotationAngle = 0f
        // Any other orientation value, including flipped or transposed ones, leaves the angle at
        // 0, and the image is only re-encoded.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotationAngle = 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> rotationAngle = 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> rotationAngle = 270f
        }
        val matrix = Matrix()
        matrix.postRotate(rotationAngle)
        val rotated = Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height,
            matrix, true
        )

        // Returns null when compression throws; the input bitmap is recycled either way.
        return try {
            val baos = ByteArrayOutputStream()
            rotated.compress(Bitmap.CompressFormat.JPEG, 70, baos)
            baos.close()
            baos.toByteArray()
        } catch (e: Exception) {
            Log.e(
                "newRotateImage",
                e.message ?: "Error Compressing"
            )
            null
        }.also { bitmap.recycle() }
    }

    fun copyExif(originalExif: ExifInterface, newExif: ExifInterface) {
        val attributes = readExifAttributes(originalExif)
        for ((key, value) in attributes) {
            newExif.setAttribute(key, value)
        }
        // Writes the copied tags into newExif's file; without this the setAttribute calls stay in
        // memory only.
        newExif.saveAttributes()
    }

    /**
     * Reads the private mAttributes tables of ExifInterface by reflection to learn which tag names
     * are present, then fetches each value through getAttribute. A tag found in several tables is
     * stored once, and tags with a null value are skipped. A reflection failure is logged and
     * yields whatever was gathered so far, possibly an empty map.
     */
    private fun readExifAttributes(exif: ExifInterface): MutableMap<String, String> {
        val attributes: MutableMap<String, String> = LinkedHashMap()
        try {
            // Get the mAttributes field
            val attributesField = ExifInterface::class.declaredMemberProperties.firstOrNull { it.name == "mAttributes" }
            if (attributesField != null) {
                attributesField.isAccessible = true
                @Suppress("UNCHECKED_CAST")
                val attrs = attributesField.call(exif) as? Array<HashMap<*, *>?>
                if (attrs != null) {
                    for (i in attrs) {
                        if (i != null) {
                            for (key in i.keys) {
                                val keyStr = key as String
                                attributes[keyStr] = exif.getAttribute(keyStr) ?: continue
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("GetExifInfo", e.message ?: "Failed to get info")
        }
        return attributes
    }

    fun bitmapToDataUrl(bitmap: Bitmap?): String {
        if (bitmap == null) return ""
        val baos = ByteArrayOutputStream()
        // Same quality-70 JPEG as rotateImage, but with no rotation, and the bitmap is not
        // recycled.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos)
        val imageBytes = baos.toByteArray()
        return "data:image/jpeg;base64," + Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }

    // Writes the whole stream into file, replacing what it held (the gig photo retries' temp copies).
    fun copyInputStreamToFile(input: java.io.InputStream, file: File) {
        // Only the output stream is closed here; input stays open for the caller.
        FileOutputStream(file).use { output -> input.copyTo(output) }
    }


}
