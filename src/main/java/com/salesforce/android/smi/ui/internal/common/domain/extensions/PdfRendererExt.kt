package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import coil3.size.Dimension
import coil3.size.Size
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf.PdfPageReference
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Decimal megabytes (1,000,000 bytes), not 2^20. An ARGB_8888 bitmap of 1080x2400 is 1080 * 2400 *
 * 4 = 10,368,000 bytes, about 10.4 MB here.
 */
private val bytesPerMegabyte = 10.0.pow(6)

/**
 * Passed as the render mode. A value of 1 is PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY.
 */
private const val pageToTouchParam = 1

private val bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888

private val logger: Logger = Logger.getLogger("PdfRendererExt")

private fun openFileRenderer(file: File): PdfRenderer? {
    return try {
        // Any failure to open the file or parse it as a PDF gives null instead of throwing.
        val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        try {
            PdfRenderer(fileDescriptor)
        } catch (ex: Exception) {
            fileDescriptor.close()
            throw ex
        }
    } catch (_: Exception) {
        null
    }
}

fun Uri.uriToPdfPageReference(page: Int): PdfPageReference {
    return PdfPageReference(uri = this, pageNumber = page)
}

suspend fun Context.renderPdfPage(pdfPageReference: PdfPageReference, requestedSize: Size): Drawable? {
    return withContext(Dispatchers.IO) {
        // The page is closed inside the inner renderPdfPage, so the renderer is closed last. A URI
        // that cannot be opened gives null.
        openRenderer(this@renderPdfPage, pdfPageReference.uri)?.let { renderer ->
            val drawable = openPage(renderer, pdfPageReference.pageNumber)?.let { page ->
                this@renderPdfPage.renderPdfPage(page, requestedSize)
            }
            closeRendererSafely(renderer)
            drawable
        }
    }
}

/**
 * Converts a File to a Uri and returns a PdfPageReference containing the Uri and page number
 */
fun Context.fileToPdfPageReference(file: File, pageNumber: Int): PdfPageReference? {
    return getContentUri(file)?.let { PdfPageReference(uri = it, pageNumber = pageNumber) }
}

/**
 * Extension function for File to return total number of pages in a PDF file
 */
fun File.getPageCount(): Int? {
    // Null when the file cannot be opened as a PDF. The renderer is closed before the count is
    // returned.
    return openFileRenderer(this)?.let { renderer ->
        val pageCount = renderer.pageCount
        closeRendererSafely(renderer)
        pageCount
    }
}

/**
 * Opens a PDF renderer for the given URI
 */
private fun openRenderer(context: Context, uri: Uri): PdfRenderer? {
    return try {
        // openFileDescriptor may return null, and then no renderer is built.
        context.contentResolver.openFileDescriptor(uri, "r")?.let { fileDescriptor ->
            try {
                PdfRenderer(fileDescriptor)
            } catch (ex: Exception) {
                fileDescriptor.close()
                throw ex
            }
        }
    } catch (_: Exception) {
        null
    }
}

/**
 * Safely closes a PdfRenderer to prevent resource leaks
 */
private fun closeRendererSafely(renderer: PdfRenderer) {
    try {
        renderer.close()
    } catch (ex: Exception) {
        logger.log(Level.WARNING, "Failed to close PdfRenderer: ${ex.message}")
    }
}

/**
 * Safely opens a specific page from a PDF renderer
 */
private fun openPage(renderer: PdfRenderer, pageNumber: Int): PdfRenderer.Page? {
    return try {
        // This is logged before the open, so it also appears when opening fails.
        logger.log(Level.INFO, "Opened page: $pageNumber")
        // A page number outside 0 until pageCount throws here and gives null.
        renderer.openPage(pageNumber)
    } catch (ex: Exception) {
        logger.log(Level.WARNING, "Failed to open page: ${ex.message}")
        null
    }
}

/**
 * Safely closes a PDF page to prevent resource leaks
 */
private fun closePage(page: PdfRenderer.Page) {
    try {
        page.close()
    } catch (ex: Exception) {
        logger.log(Level.WARNING, "Failed to close Page: ${ex.message}")
    }
}

/**
 * Calculates the scaled size for PDF page rendering based on requested dimensions
 */
fun Context.calculateScaledSize(requestedSize: Size, page: PdfRenderer.Page): Size {
    val heightConstraint = requestedSize.height
    val widthConstraint = requestedSize.width

    return when {
        // The smaller scale makes the page fit both limits. A 600x800 page limited to 300x300
        // gives scale min(0.5, 0.375) = 0.375, so 225x300. Products truncate toward zero.
        heightConstraint is Dimension.Pixels && widthConstraint is Dimension.Pixels -> {
            // Both dimensions specified - scale to fit while maintaining aspect ratio
            val scale = min(
                widthConstraint.px.toFloat() / page.width,
                heightConstraint.px.toFloat() / page.height
            )
            Size(
                (page.width * scale).toInt(),
                (page.height * scale).toInt()
            )
        }
        heightConstraint is Dimension.Pixels -> {
            // Only height specified - scale based on height
            val scale = heightConstraint.px.toFloat() / page.height
            Size(
                (page.width * scale).toInt(),
                heightConstraint.px
            )
        }
        widthConstraint is Dimension.Pixels -> {
            // Only width specified - scale based on width
            val scale = widthConstraint.px.toFloat() / page.width
            Size(
                widthConstraint.px,
                (page.height * scale).toInt()
            )
        }
        else -> {
            // No dimensions specified - use screen height as default
            val screenHeight = resources.displayMetrics.heightPixels
            // A 612x792 page on a screen 2400 pixels high gives scale of about 3.03, so about
            // 1854x2400.
            val scale = screenHeight.toFloat() / page.height
            Size(
                (page.width * scale).toInt(),
                screenHeight
            )
        }
    }
}

/**
 * Renders a PDF page to a bitmap drawable with memory usage checks
 */
private suspend fun Context.renderPdfPage(
    page: PdfRenderer.Page,
    requestedSize: Size,
    maxFileSize: Int = 30
): BitmapDrawable? {
    return withContext(Dispatchers.IO) {
        var pageClosed = false
        try {
            val scaledSize = calculateScaledSize(requestedSize, page)
            // If a dimension of scaledSize is not Dimension.Pixels it becomes 0, createBitmap throws,
            // and the catch returns null.
            val bitmap = Bitmap.createBitmap(
                (scaledSize.width as? Dimension.Pixels)?.px ?: 0,
                (scaledSize.height as? Dimension.Pixels)?.px ?: 0,
                bitmapConfig
            )

            // Render the page content onto the bitmap
            runBlocking {
                page.render(bitmap, null, null, pageToTouchParam)
            }
            logger.log(Level.INFO, "Closed page: ${page.index}")
            // The page is closed before the size check, so it is released even when the bitmap is
            // rejected.
            closePage(page)
            pageClosed = true

            // Check memory allocation before creating BitmapDrawable
            val fileSize = bitmap.allocationByteCount / bytesPerMegabyte
            logger.log(Level.INFO, "Bitmap fileSize: $fileSize MB")
            logger.log(Level.INFO, "Bitmap resolution: ${bitmap.width}x${bitmap.height}")

            if (fileSize <= maxFileSize) {
                BitmapDrawable(resources, bitmap)
            } else {
                // Thrown so the oversize case goes through the same log-and-return-null path as
                // the other failures.
                throw Exception("Generated bitmap too large: $fileSize MB")
            }
        } catch (ex: Exception) {
            logger.log(Level.WARNING, ex.message)
            null
        } finally {
            if (!pageClosed) closePage(page)
        }
    }
}
