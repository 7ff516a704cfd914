/*
 * Takes a photo with CameraX or uses an image picked from the gallery, and keeps data about the
 * photo for the current gig. Callers must set outputDirectory, gigs and gigIndex before use, and
 * galleryResult before useGalleryPhoto. imageCaptureBuilder writes a timestamped JPEG, stores its
 * URI in photoResult, asks the media scanner to index it and reports the outcome as a CameraEvent
 * on a callback flow. useGalleryPhoto reads the EXIF timestamp and GPS position of galleryResult
 * and stores a data-URL encoding of the image in encodedImages, keyed by the id of gigs[gigIndex].
 */
package com.talrador.drive.android.app.data.repositories

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.util.Size
import android.webkit.MimeTypeMap

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.core.net.toFile
import androidx.exifinterface.media.ExifInterface

import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.photo.GigPhotoFragment
import com.talrador.drive.android.app.photo.PhotoFragment
import com.talrador.drive.android.app.utils.DateUtils
import com.talrador.drive.android.app.utils.FileUtils

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

import org.joda.time.DateTime

class ImageCaptureRepository(
    internal val context: Context,
    private val preferenceStore: PreferenceStore,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    init {
        Log.d("Barcode_Test", "init called")
    }

    var photoResult: Uri? = null
    var galleryResult: Uri? = null
    var imageCapture: ImageCapture? = null
    lateinit var gigs: List<GigDetail>
    var gigIndex: Int = 0
    private var latitude = 0.0
    private var longitude = 0.0
    lateinit var outputDirectory: File
    /**
     * Maps a gig id to the data URL of its photo, so a newer photo for the same gig overwrites the
     * older one.
     */
    private val encodedImages: HashMap<Any?, Any?> = HashMap()
    private val thumbnails: HashMap<Any?, Any?> = HashMap()
    private var active: Boolean = true
    private var verifyMode: GigPhotoFragment.VerifyMode = GigPhotoFragment.VerifyMode.ALL
    /**
     * Capture callbacks run on this single thread, one at a time, and never on the main thread.
     */
    internal val executor = Executors.newSingleThreadExecutor()
    /**
     * Cancelled when the capture flow closes, and not recreated in this class.
     */
    internal var scope = CoroutineScope(defaultDispatcher)

    /**
     * Scales the bitmap so its longer side is 1280 px, then counts the distinct ARGB values. A
     * 4000x3000 image gets a factor of 0.32 and becomes 1280x960, so 1,228,800 pixels are read.
     * Smaller images are scaled up: 640x480 gets a factor of 2.
     */
    private fun countUniqueColors(bitmap: Bitmap): Int {
        val scaleFactor =
            1280.toDouble() / Math.max(bitmap.width, bitmap.height)
        val scaledWidth = (bitmap.width * scaleFactor).toInt()
        val scaledHeight = (bitmap.height * scaleFactor).toInt()
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false)
        val colors = HashSet<Int>()
        for (h in 0 until scaledBitmap.height) {
            for (w in 0 until scaledBitmap.width) {
                val color = scaledBitmap.getPixel(w, h)
                colors.add(color)
            }
        }
        return colors.size
    }

    /** Returns true if the current gig has no pickup-confirmed event. */
    private fun isPickupNotConfirmed(): Boolean = !gigs[gigIndex].hasEvent(EventType.PICKUP_CONFIRMED)

    @Throws(FileNotFoundException::class)
    private fun storeRotatedImage(capturedBitmap: Bitmap?, originalUri: Uri?) {
        FileUtils.manipulate(capturedBitmap, originalUri?.path, context, FileUtils.Manipulation.ROTATE)?.let { rotatedBitmap ->
            encodedImages[gigs[gigIndex].id] = FileUtils.bitmapToDataUrl(rotatedBitmap)
        } ?: run {
            galleryResult?.let { uri ->
                context.contentResolver?.openInputStream(uri)?.use { iStream ->
                    BitmapFactory.decodeStream(iStream)?.let { bitmap ->
                        encodedImages[gigs[gigIndex].id] = FileUtils.bitmapToDataUrl(bitmap)
                    }
                }
            }
        }
    }

    /**
     * Only the URI is logged; path is ignored.
     */
    private fun logScanResult(path: String?, uri: Uri?) {
        Log.d("GigPhotoFragment", "Image capture scanned into media store: $uri")
    }

    /**
     * The flow stays open until its collector cancels it; closing it cancels scope. lensFacing
     * sets horizontal mirroring in the saved image's metadata.
     */
    fun imageCaptureBuilder(
        rotation: Int,
        screenAspectRatio: Int,
        lensFacing: Boolean
    ): Flow<CameraEvent> = callbackFlow {
        Preview.Builder()
            .setTargetResolution(Size(1920, 1080))
            .setTargetRotation(rotation)
            .build()
        // Stored in the field, so each call replaces the previous use case. It favours latency
        // over quality, and the caller supplies the aspect ratio and rotation.
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation).build()
        // The millisecond timestamp in the name keeps files distinct when captures come in quick
        // succession.
        val photoFile = PhotoFragment.createImageFile(
            outputDirectory,
            "yyyy-MM-dd-HH-mm-ss-SSS",
            ".jpg"
        )
        val metadata = ImageCapture.Metadata().apply {
            isReversedHorizontal = lensFacing
        }
        val outputOptions =
            ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metadata).build()
        imageCapture?.takePicture(
            outputOptions, executor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Log.e("GigPhotoFragment", "Photo capture failed: ${exc.message}", exc)
                    trySendBlocking(CameraEvent.ON_ERROR)
                }

                @SuppressLint("CheckResult")
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // savedUri can be null for file-based output, so a file: URI is built from
                    // photoFile; toFile below needs the file: scheme.
                    photoResult = output.savedUri ?: Uri.fromFile(photoFile)
                    Log.d("GigPhotoFragment", "Photo capture succeeded: $photoResult")
                    // For "jpg" this yields "image/jpeg", which goes to the scanner so the new
                    // file shows up in the media store.
                    MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(photoResult!!.toFile().extension).also {
                            MediaScannerConnection.scanFile(
                                context, arrayOf(photoResult!!.toFile().absolutePath), arrayOf(it)
                            ) { path: String,
                                uri: Uri ->
                                logScanResult(path, uri)
                            }
                        }
                    // Decodes the full-size image on the executor thread, not the main thread.
                    val bitmap = MediaStore.Images.Media.getBitmap(
                        context.contentResolver, photoResult
                    )
                    val colorCount = countUniqueColors(bitmap)
                    // Blocks the executor thread until the channel accepts the event.
                    trySendBlocking(CameraEvent.ON_IMAGE_SAVED)
                }
            }
        )
        scope.launch {
            Log.d("Image_Test", "barcodeScannerScope called")
        }
        awaitClose {
            Log.d("Image_Test", "awaitClose called")
            scope.cancel()
        }
    }

    /**
     * Needs galleryResult to be non-null and gigs to be set, or the !! and the indexing throw. A
     * FileNotFoundException is passed on to the caller unchanged.
     */
    @Throws(IOException::class)
    fun useGalleryPhoto() {
        try {
            var bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, galleryResult)
            var imgTimestamp: String?
            var pickupDate: DateTime?
            val exifData: ExifInterface
            // A second stream is opened because ExifInterface reads the EXIF data separately from
            // the bitmap decoded above.
            context.contentResolver.openInputStream(galleryResult!!)!!.use { iStream ->
                exifData = ExifInterface(iStream).also { exif ->
                    imgTimestamp = exif.getAttribute(ExifInterface.TAG_DATETIME)
                    // Null when the gig has no PICKUP_CONFIRMED event.
                    pickupDate = gigs[gigIndex].getEvent(EventType.PICKUP_CONFIRMED)?.createdAtDateTime()
                }
                if (!isPickupNotConfirmed()) {
                    DateUtils.parseExifDate(imgTimestamp).isBefore(pickupDate)
                }
                iStream.close()
            }
            val colorCount = countUniqueColors(bitmap)
            storeRotatedImage(bitmap, galleryResult)
            bitmap = null
            // Null when the image has no GPS tags, and then latitude and longitude keep their
            // earlier values. Otherwise it holds latitude at index 0 and longitude at index 1, in
            // degrees.
            val latLong = exifData.latLong
            latLong?.let {
                latitude = it[0]
                longitude = it[1]
            }
        } catch (e: FileNotFoundException) {
            throw e
        }
    }
}
