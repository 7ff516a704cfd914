/*
 * Pickup runs first, then delivery. Each photo whose URL is not blank has its file passed to
 * handleStopChange and then its URL passed to openReceipt.
 */
package com.talrador.drive.android.app.home

internal class CleanupPhotosWork(
    private val presenter: HomePresenter,
    private val pickupPhotoUrl: String,
    private val pickupPhotoFile: String,
    private val deliveryPhotoUrl: String,
    private val deliveryPhotoFile: String,
) {

    suspend fun run() {
        // A blank URL skips that photo's pair of calls entirely, even when its file value is set.
        if (!pickupPhotoUrl.isBlank()) {
            presenter.handleStopChange(pickupPhotoFile)

            presenter.openReceipt(pickupPhotoUrl)
        }

        if (!deliveryPhotoUrl.isBlank()) {
            presenter.handleStopChange(deliveryPhotoFile)

            presenter.openReceipt(deliveryPhotoUrl)
        }
    }
}
