package com.salesforce.android.smi.core.internal.util

import com.salesforce.android.smi.common.internal.util.StorageAccessHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.logging.Level
import java.util.logging.Logger

class FileFactory(
    @Suppress("WeakerAccess") private val basePath: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    companion object {
        private val TAG = FileFactory::class.java.simpleName
    }

    /**
     * Wrapper for making logs calls
     */
    private val logger = Logger.getLogger(TAG)

    /**
     * Returns a [File] with the given [name] in the base directory.
     * Will create the base directory if it does not already exist.
     */
    suspend fun create(name: String) = withContext(ioDispatcher) {
        // Make sure the base directory exists before creating a File.
        StorageAccessHelper.ensureDirectoryExists(basePath)
        // Only the directory is ensured; the file itself is not created on disk here.
        File("$basePath/$name")
    }

    /**
     * Copies the [file] to the base directory unless a file with the same name exists there already.
     * Returns the [file] param.
     */
    suspend fun saveFile(file: File) = withContext(ioDispatcher) {
        val destinationFile = create(file.name)

        // An existing file with this name is kept as is, even if its contents differ.
        if (!destinationFile.exists()) {
            destinationFile.createNewFile()

            val src = FileInputStream(file).channel
            val dst = FileOutputStream(destinationFile).channel
            try {
                src.transferTo(0, src.size(), dst)
            } catch (e: Exception) {
                // Failures are logged, not thrown, and a partly written destination is removed.
                logger.log(Level.WARNING, "Failed to save file: ${e.message}")
                dst.close()
                destinationFile.delete()
            } finally {
                src.close()
                dst.close()
            }
        }

        // Returns the source file, not the copy in the base directory.
        file
    }

    /**
     * Writes the contents presented in [inputStream] to a newly created or overridden file
     * named [fileName] in the base directory.
     */
    suspend fun writeToFile(fileName: String, inputStream: InputStream) = withContext(ioDispatcher) {
        val file = create(fileName)

        // The caller keeps ownership of inputStream; it is read to the end but not closed here.
        file.also { file ->
            FileOutputStream(file).use { fileOutputStream ->
                val buffer = ByteArray(4 * 1024)
                var byteCount: Int
                // read returns -1 at end of stream, and only byteCount bytes of the buffer are
                // valid each pass.
                while (inputStream.read(buffer).also { byteCount = it } != -1) {
                    fileOutputStream.write(buffer, 0, byteCount)
                }
                fileOutputStream.flush()
            }
        }
    }
}
