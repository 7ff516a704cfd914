package com.salesforce.android.smi.common.internal.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/**
 * Checks and prepares the storage the SDK writes files to.
 */
object StorageAccessHelper {
    /**
     * Before Android 10 a file is saved to shared storage only with the write permission; throws
     * [SecurityException] when it is missing.
     */
    fun checkAccess(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            throw SecurityException("Writing to shared storage needs ${Manifest.permission.WRITE_EXTERNAL_STORAGE}")
        }
    }

    /** Creates the directory [path] (and its parents) when it is not there yet. */
    fun ensureDirectoryExists(path: String) {
        File(path).mkdirs()
    }
}
