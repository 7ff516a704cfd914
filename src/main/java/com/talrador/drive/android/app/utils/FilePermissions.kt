package com.talrador.drive.android.app.utils

import android.Manifest
import android.os.Build

/**
 * Runtime permissions the web pages' file chooser needs before it opens the camera: the camera
 * itself and read access to the pictures it hands back (media images from Android 13, external
 * storage before).
 */
object FilePermissions {
    fun chooserPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
}
