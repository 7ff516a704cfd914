/*
 * Retries the uploads of a route's gig and receipt photos (UploadPendingPhotos); the steps copy
 * the photos behind content URIs into temp files through [context]'s content resolver.
 */
package com.talrador.drive.android.app.gigevents

import android.content.Context

class RetryPhotoUploadsUseCase(val context: Context)
