package com.talrador.drive.android.app.utils

import android.Manifest
import android.os.Build

/**
 * Runtime permissions the signature screen asks for before it saves the signature image: write
 * access to shared storage up to Android 9; none from Android 10 on, where the app writes without
 * it (the screen treats an empty answer as granted).
 */
object PermissionUtils {
    fun requiredPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            emptyArray()
        }
}
