package com.talrador.drive.android.app.photo

import A9.g_2
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import a1.b
import ga.f_2
import java.io.File
import java.util.concurrent.TimeUnit

class ImageSaveCallback(
  private val fragment: GigPhotoFragment,
  private val file: File,
) : ImageCapture.OnImageSavedCallback {
  override fun onError(exc: ImageCaptureException) {
    fragment.dismissWaitDialog()
    // The reset is posted to the preview view, so it runs on the main thread and is skipped once
    // the binding is gone.
    fragment.binding?.cameraPreview?.post {
      fragment.resetCamera()
    }
    Log.e("GigPhotoFragment", "Photo capture failed: " + exc.message, exc)
  }

  override fun onImageSaved(output: ImageCapture.OutputFileResults) {
    // Falls back to the file's URI when the capture result carries no saved URI.
    fragment.captureUri = output.savedUri ?: Uri.fromFile(file)
    Log.d("GigPhotoFragment", "Photo capture succeeded: " + fragment.captureUri)
    MediaScannerConnection.scanFile(
      fragment.context,
      arrayOf(
        b.a(fragment.captureUri!!).absolutePath
      ),
      arrayOf(
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
          f_2.p(
            b.a(
              fragment.captureUri!!
            )
          )
        )
      )
    ) { _, uri -> Log.d("GigPhotoFragment", "Image capture scanned into media store: $uri") }
    val bitmap =
      MediaStore.Images.Media.getBitmap(fragment.requireContext().contentResolver, fragment.captureUri)
    g_2.x {
      fragment.containsPerson(
        bitmap
      )
    }
      .R(5L, TimeUnit.SECONDS)
      .P(W9.a_2.a())
      .E(C9.a_2.a())
      .k { fragment.dismissWaitDialog() }
      .M(
        { hasPerson ->
          if (!hasPerson
            && !fragment.preferenceStore.hasDismissedPersonWarning()
          ) {
            fragment.binding?.iconImage?.post {
              fragment.showNoPersonWarning()
            }
          }
          fragment.binding?.iconImage?.post {
            fragment.showCapturedPhoto(
              bitmap, fragment.captureUri
            )
          }
        },
        {
          // If the person check fails, the photo is still shown, without any warning.
          fragment.dismissWaitDialog()
          fragment.binding?.iconImage?.post {
            fragment.showCapturedPhoto(
              bitmap, fragment.captureUri
            )
          }
        })
  }
}
