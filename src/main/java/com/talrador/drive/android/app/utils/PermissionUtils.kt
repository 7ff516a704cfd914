package com.talrador.drive.android.app.utils

import android.Manifest

/**
 * Runtime permissions a signature needs before it is stored: the record carries the position the
 * recipient signed at, so both location permissions are asked for.
 */
object PermissionUtils {
    fun requiredPermissions(): Array<String> =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}
