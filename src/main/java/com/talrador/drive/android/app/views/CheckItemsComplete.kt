package com.talrador.drive.android.app.views

import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.StopDetail

suspend fun OrderVerifyDialog.checkIfAllItemsComplete() {
 // Show a loading dialog while the data fetch happens
 showPleaseWaitDialog(getString(R.string.message_please_wait))

 // Check if all photos have been collected
 val allPhotosCollected = checkAllPhotosCollected()

 // Check if all scans have been collected
 val allScansCollected = checkAllScansCollected()

 // Check the verified items
 val allVerifiedItemsPickedUpOrShort = checkVerifiedItems()

 // Close when there is no current state
 if (presenter.state().current() == null) {
  dismiss()
  return
 }

 // Data fetch complete
 if (allPhotosCollected && allScansCollected && allVerifiedItemsPickedUpOrShort) {

  // End verification flow
  dismiss()
 } else {
  // Not everything is complete: reload the current stop and refresh the views
  val stopDetail = stopDetailStream.currentValue() as StopDetail

  // The cast throws if the stream holds anything but a StopDetail.
  currentStop = stopDetail
  // An invalid stop does not return early, so refreshViews below still runs after dismiss.
  if (currentStop.isInvalid()) {
   dismiss()
  }

  refreshViews(
   currentStop,
   consolidations,
   true
  )
 }
 // Runs on every path except the missing-state early return.
 onShown()
}
