/*
 * Handles the outcome of saving a captured photo. Failure dismisses the wait dialog and calls
 * onCameraBound on the preview's thread. Success records the Uri, indexes the file in the media
 * store and runs a colour check on an IO thread. It then shows the photo on the main thread
 * whatever the check returns.
 */
package com.talrador.drive.android.app.photo

import io.reactivex.Single
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.net.toFile
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

class ImageSaveCallback(
  private val fragment: GigPhotoFragment,
  private val file: File,
) : ImageCapture.OnImageSavedCallback {
  override fun onError(exc: ImageCaptureException) {
    fragment.dismissWaitDialog()
    fragment.binding?.cameraPreview?.post {
      fragment.onCameraBound()
    }
    Log.e("GigPhotoFragment", "Photo capture failed: " + exc.message, exc)
  }

  override fun onImageSaved(output: ImageCapture.OutputFileResults) {
    // Falls back to the file's own Uri when none is reported; the toFile calls below need a
    // file-scheme Uri.
    fragment.captureUri = output.savedUri ?: Uri.fromFile(file)
    Log.d("GigPhotoFragment", "Photo capture succeeded: " + fragment.captureUri)
    MediaScannerConnection.scanFile(
      fragment.context,
      arrayOf(
        fragment.captureUri!!.toFile().absolutePath
      ),
      arrayOf(
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
          fragment.captureUri!!.toFile().extension
        )
      )
    ) { _, uri -> Log.d("GigPhotoFragment", "Image capture scanned into media store: $uri") }
    // The bitmap is decoded here, before the check starts, and the same bitmap is shown
    // afterwards.
    val bitmap =
      MediaStore.Images.Media.getBitmap(fragment.requireContext().contentResolver, fragment.captureUri)
    Single.fromCallable {
      fragment.hasEnoughColors(
        bitmap
      )
    }
      .timeout(5L, TimeUnit.SECONDS)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doFinally { fragment.dismissWaitDialog() }
      .subscribe(
        { hasPerson ->
          if (!hasPerson
            && fragment.preferenceStore.deliveryPhotoHelper
          ) {
            fragment.binding?.iconImage?.post {
              fragment.showScanErrorDialog(isBadPhoto = true, isBeforePickup = false)
            }
          }
          fragment.binding?.iconImage?.post {
            fragment.showCapturedPhoto(
              bitmap, fragment.captureUri
            )
          }
        },
        {
          fragment.dismissWaitDialog()
          fragment.binding?.iconImage?.post {
            fragment.showCapturedPhoto(
              bitmap, fragment.captureUri
            )
          }
        })
  }
}
