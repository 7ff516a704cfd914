package com.talrador.drive.android.app.utils

import android.os.Build
import java.io.File

/**
 * Tells whether the phone is rooted: a build signed with test keys, an `su` binary on one of the
 * usual paths, or a superuser app installed.
 */
object RootDetector {

    private val SU_PATHS = listOf(
        "/system/bin/su",
        "/system/xbin/su",
        "/sbin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su",
        "/data/local/bin/su",
        "/data/local/xbin/su",
        "/su/bin/su",
        "/system/app/Superuser.apk"
    )

    @JvmStatic
    fun isRooted(): Boolean {
        val tags = Build.TAGS
        if (tags != null && tags.contains("test-keys")) return true
        return SU_PATHS.any { File(it).exists() }
    }

    @JvmStatic
    fun isDeviceRooted(): Boolean = isRooted()
}
