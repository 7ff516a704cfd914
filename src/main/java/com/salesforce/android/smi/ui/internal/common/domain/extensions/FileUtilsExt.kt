package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.salesforce.android.smi.common.internal.util.StorageAccessHelper
import com.salesforce.android.smi.ui.internal.common.domain.SdkVersionGate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger

private val logger = Logger.getLogger("FileUtilsExt")

/**
 * Returns the app's [File] storage directory [dir] inside this context's files directory,
 * creating it if needed
 */
fun Context.getOrCreateDirectory(dir: String = "smi"): File {
    val imageDirectory = File(filesDir, dir)
    // The result is ignored because mkdir returns false when the directory already exists.
    imageDirectory.mkdir()
    return imageDirectory
}

/**
 * Creates a new [File] and generates a [Uri] for that file
 */
suspend fun Context.createFileUri(fileName: String = buildTimestampFileName(), ext: String = "jpg"): Uri? =
    withContext(Dispatchers.IO) {
        var fileUri: Uri? = null
        try {
            val file = File(this@createFileUri.getOrCreateDirectory(), "$fileName.$ext")
            // Only the path and its Uri are built here; nothing is written to disk.
            fileUri = this@createFileUri.getContentUri(file)
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to create new photo URI: ${e.message}")
        }

        return@withContext fileUri
    }

/**
 * Fetches a content [Uri] for the provided [file] based on this context. Used to wrap
 * files in order to share.
 */
fun Context.getContentUri(file: File?): Uri? {
    return try {
        file?.let {
            FileProvider.getUriForFile(
                this,
                "${applicationContext.packageName}.com.salesforce.android.smi.ui",
                file
            )
        }
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to get content URI: ${e.message}")
        null
    }
}

fun Context.getMimeType(uri: Uri) =
    applicationContext.contentResolver.getType(uri)

/**
 * The MIME type of [file] by its extension, or null when the extension is unknown.
 */
fun fileType(file: File): String? =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase(Locale.ROOT))

/**
 * Saves the provided [file] to the devices public storage location as defined by
 * existing scoped storage access.
 *
 * Pictures: Stored in external/shared PICTURES location.
 * All other formats: Stored in external/shared DOWNLOADS location.
 */
suspend fun Context.saveMedia(file: File): Uri? = withContext(Dispatchers.IO) {
    try {
        StorageAccessHelper.checkAccess(this@saveMedia)
        // Whitespace is replaced before the URL-based extension lookup, so "my photo.png" becomes
        // "my_photo.png" and "png" is read.
        val fileName = file.name.replace("\\s".toRegex(), "_")
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(fileName)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        // An unknown extension gives a null MIME type, which counts as not an image and lands in
        // Downloads.
        val isImage = mimeType?.startsWith("image/") == true
        val saveType = if (isImage) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_DOWNLOADS
        // The first lambda relies on MediaStore.Downloads and RELATIVE_PATH, which exist only from
        // API 29; the second writes straight into the public directory path.
        return@withContext SdkVersionGate.selectBySdk(29, {
            val resolver = this@saveMedia.contentResolver
            resolver?.let {
                val contentUri = if (isImage) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI
                }
                val createValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, file.nameWithoutExtension)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, saveType)
                }
                // A failed insert yields null; if no output stream opens, the inserted Uri is
                // still returned without any bytes copied.
                resolver.insert(contentUri, createValues)?.also {
                    resolver.openOutputStream(it)?.also { stream ->
                        copyStreamInternal(file.inputStream(), stream)
                    }
                }
            }
        }, {
            val storageDir = Environment.getExternalStoragePublicDirectory(saveType)
            // This branch keeps the original file name, whitespace included.
            val destFile = File(storageDir, file.name)
            copyStreamInternal(file.inputStream(), destFile.outputStream())
            Uri.fromFile(destFile)
        })
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Save media failed: ${e.message}")
        return@withContext null
    }
}

/**
 * Launch activity chooser to share provided [contentUri]
 */
fun Context.shareUri(contentUri: Uri, name: String) {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = contentResolver.getType(contentUri)
            // The read grant and the ClipData let the chosen app open the content Uri.
            flags += Intent.FLAG_GRANT_READ_URI_PERMISSION
            flags += Intent.FLAG_ACTIVITY_CLEAR_TOP
            clipData = ClipData(name, arrayOf(type), ClipData.Item(contentUri))
            putExtra(Intent.EXTRA_STREAM, contentUri)
        }

        startActivity(Intent.createChooser(shareIntent, name))
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to share file ${e.message}")
    }
}

fun Context.shareFile(file: File, name: String = file.name) {
    // A null Uri logs a warning instead of opening the chooser.
    getContentUri(file)?.let { uri ->
        shareUri(uri, name)
    } ?: logger.log(Level.WARNING, "Failed to share content URI")
}

/**
 * Converts the provided Uri to an equivalent local file copy.
 */
suspend fun Context.uriToFile(uri: Uri, fileName: String? = null): File? =
    withContext(Dispatchers.IO) {
        return@withContext try {
            // The built name holds no format specifiers, so String.format returns it unchanged and
            // the millisecond argument is ignored.
            val filename = String.format(buildTimestampFileName(), System.currentTimeMillis())
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(this@uriToFile.getMimeType(uri))

            val inputStream = this@uriToFile.applicationContext.contentResolver.openInputStream(uri)
            val name = fileName ?: "$filename.$extension"
            this@uriToFile.writeToFile(inputStream, name)
        } catch (e: Exception) {
            logger.log(Level.WARNING, "failed to convert uri to file: ${e.message}")
            null
        }
    }

/**
 * writes the [inputStream] to a [File] in the local storage location configured within
 * this context
 */
suspend fun Context.writeToFile(inputStream: InputStream?, fileName: String): File? =
    withContext(Dispatchers.IO) {
        try {
            if (inputStream != null) {
                val file = File(this@writeToFile.getOrCreateDirectory(), fileName)
                // Copy errors are logged inside copyStreamInternal and rethrown, so no file is
                // returned after a failed copy.
                return@withContext copyStreamInternal(
                    inputStream,
                    FileOutputStream(file)
                ).let { file }
            }

            return@withContext null
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to write file: ${e.message}")
            return@withContext null
        }
    }

/**
 * Copies the given [InputStream] into the [OutputStream] and closes both streams
 */
private suspend fun copyStreamInternal(inputStream: InputStream?, outputStream: OutputStream) =
    withContext(Dispatchers.IO) {
        try {
            // The whole input is read into memory before it is written.
            outputStream.use { out ->
                inputStream?.buffered()?.use {
                    out.write(it.readBytes())
                }
            }
            inputStream?.close()
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to write file: ${e.message}")
            throw e
        }
    }

/**
 * The UUID keeps names distinct even when two are built in the same millisecond.
 */
private fun buildTimestampFileName(): String =
    "${UUID.randomUUID()}-${
        SimpleDateFormat(
            "yyyy-MM-dd-HH-mm-ss-SSS",
            Locale.getDefault()
        ).format(Date().time)
    }"
