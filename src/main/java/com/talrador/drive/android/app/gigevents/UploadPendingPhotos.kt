/*
 * Retries pending gig photo and receipt uploads for a list of gigs, then reports whether every gig
 * photo now has a remote URL. All retries are started in the first pass. The status check only
 * runs after them, rereading details from the repository.
 */
package com.talrador.drive.android.app.gigevents

class UploadPendingPhotos(
    private val isPickup: Boolean,
    private val gigIds: List<Int>,
    private val useCase: RetryPhotoUploadsUseCase
) {

    suspend operator fun invoke() : Boolean {
        return try {
            val photoOption = if (isPickup) "pickup" else "delivery"

            // First loop: Kick off all uploads
            for (gigId in gigIds) {
                val gigPhotoDetails = useCase.repository.getGigPhotoDetails(gigId)
                // A gig needs a photo retry when it has a local path but no remote URL yet.
                if (gigPhotoDetails != null && gigPhotoDetails.remoteUrl.isNullOrBlank() &&
                    (!gigPhotoDetails.prePickupPhotoPath.isNullOrBlank() ||
                            !gigPhotoDetails.postDropOffPhotoPath.isNullOrBlank())) {
                    useCase.retryGigPhoto(gigId, photoOption)
                }

                val gig = useCase.repository.getGig(gigId)
                // A receipt with no receiptUrl yet triggers an additional-photo retry; receipts
                // are not counted in the final result.
                if (gig != null && !gig.receipt.isNullOrBlank() && gig.receiptUrl.isNullOrBlank()) {
                    useCase.retryAdditionalPhoto(gigId)
                }
            }

            // Second loop: Check upload status
            for (gigId in gigIds) {
                val gigPhotoDetails = useCase.repository.getGigPhotoDetails(gigId)
                if (gigPhotoDetails != null && gigPhotoDetails.remoteUrl.isNullOrBlank() &&
                    (!gigPhotoDetails.prePickupPhotoPath.isNullOrBlank() ||
                            !gigPhotoDetails.postDropOffPhotoPath.isNullOrBlank())) {
                    return false // Upload of at least one photo failed
                }
            }

            true // All gig photos uploaded
        } catch (e: Exception) {
            false
        }
    }

}
