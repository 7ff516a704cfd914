/*
 * Adds a photo to one gig of a stop. It passes the gig's index in stop.gigDetails (-1 if absent),
 * their count and isAllScanCollected's result to addPhotoToGigs.
 */
package com.talrador.drive.android.app.views

import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail

suspend fun OrderVerifyDialog.onStopCameraClick(
 gig: GigDetail,
 stop: StopDetail
) {
 val shouldShowPrompt = isAllScanCollected()
 addPhotoToGigs(
  listOf(gig),
  stop.gigDetails.indexOf(gig),
  shouldShowPrompt,
  stop.gigDetails.size
 )
}
