/*
 * A gig photo file waiting for upload; deleteAfterUse is set when the file is a temporary copy
 * (see ResolvePendingGigPhotoFile, DeletePendingGigPhotoFile).
 */
package com.talrador.drive.android.app.gigevents

import java.io.File

data class PendingGigPhoto(val deleteAfterUse: Boolean, val file: File)
