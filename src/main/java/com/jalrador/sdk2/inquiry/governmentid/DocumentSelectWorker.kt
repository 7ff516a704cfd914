/*
 * Lets the user pick an image or PDF and copies it into a new file from sdkFilesManager, reporting
 * the result as a workflow worker output. launchPicker hands the launcher the accepted MIME types.
 * run maps each Uri from ResultFlow into a SelectionResult: a null Uri means nothing was chosen,
 * and otherwise the content is copied and its new path is returned with the name from
 * queryDisplayName.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import com.squareup.workflow1.Worker
import files.FrameProcessor
import flows.ResultFlow
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class DocumentSelectWorker(
    private val openDocumentLauncher: ActivityResultLauncher<Array<String>>,
    private val context: Context,
    private val sdkFilesManager: FrameProcessor
) : Worker<DocumentSelectWorker.SelectionResult> {
    /**
     * The outcome of one pick: NoSelection for a null Uri, or FileSelection with the copied file's
     * path and the source's display name, which may be null.
     */
    sealed class SelectionResult {
        object NoSelection : SelectionResult()
        class FileSelection(val absoluteFilePath: String, val displayName: String?) : SelectionResult()
    }

    override fun run() =
        ResultFlow<Uri?>().map { fileUri ->
            if (fileUri != null) {
                val resolver = context.contentResolver
                // Read the selected document's name and extension, then copy it into a new
                // file of the same format.
                val mimeType = resolver.getType(fileUri)
                val displayName = queryDisplayName(fileUri)
                // The extension comes from the MIME type first, and falls back to the extension in
                // the URI string when MimeTypeMap knows no extension for that type.
                val inputExtension =
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: MimeTypeMap.getFileExtensionFromUrl(fileUri.toString())
                val documentFile = sdkFilesManager.createFile(inputExtension!!)
                val inputStream = resolver.openInputStream(fileUri)!!
                // Both streams are closed by use, with the input nested inside the output, even if
                // the copy throws.
                FileOutputStream(documentFile).use { outputStream ->
                    inputStream.use { input ->
                        input.copyTo(outputStream)
                    }
                }

                SelectionResult.FileSelection(documentFile.absolutePath, displayName)
            } else {
                SelectionResult.NoSelection
            }
        }.flowOn(Dispatchers.IO)

    fun launchPicker() {
        openDocumentLauncher.launch(arrayOf("image/*", "application/pdf"))
    }

    @SuppressLint("Range")
    fun queryDisplayName(file: Uri): String? = context.contentResolver.run {
        val cursor = query(file, null, null, null, null)
        // getColumnIndex returns -1 when the display-name column is absent, and maxOf turns that
        // into column 0. A null cursor gives a null name.
        val displayName = cursor?.use {
            if (it.moveToFirst()) it.getString(maxOf(it.getColumnIndex(OpenableColumns.DISPLAY_NAME), 0)) else null
        }

        return@run displayName
    }
}
