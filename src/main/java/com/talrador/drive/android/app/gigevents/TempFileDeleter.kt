/*
 * Deletes the file the supplier yields when invoked; null if none.
 */
package com.talrador.drive.android.app.gigevents

import java.io.File

class TempFileDeleter(private val tempFile: () -> File?) {
    suspend operator fun invoke() = tempFile()?.delete()
}
