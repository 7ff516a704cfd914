/*
 * Adds a photo to one gig, passing its index in the batch, the batch size and isAllScanCollected's
 * result to addPhotoToGigs.
 */
package com.talrador.drive.android.app.views

import com.talrador.drive.android.app.data.model.GigDetail

suspend fun OrderVerifyDialog.onBatchCameraClick(
 gig: GigDetail,
 batch: List<GigDetail>
) {
 val shouldShowPrompt = isAllScanCollected()
 addPhotoToGigs(
  listOf(gig),
  batch.indexOf(gig),
  shouldShowPrompt,
  batch.size
 )
}
