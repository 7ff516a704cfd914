/*
 * Looks up the stored photo paths for the current gig through the use case's repository, then
 * deletes local photo and thumbnail files through the use case's delete helpers.
 */
package com.talrador.drive.android.app.domain.usecase

import com.talrador.drive.android.data.model.GigDetail

internal class ClearGigPhotosUseCaseInvoke2(
    private val currGigDetail: GigDetail,
    private val useCase: ClearGigPhotosUseCase
) {
    suspend fun invoke(): Unit? {
        // Yields null when the repository has no photo details for the gig id, and Unit once the
        // deletion steps have run.
        return useCase.repository.getGigPhotoDetails(currGigDetail.id)?.let { photoDetails ->
                val pickupPhotoPath = photoDetails.primaryPath
                val deliveryPhotoPath = photoDetails.secondaryPath

                // When deliveryPhotoRequired is false, both removal paths are empty strings, so
                // the second block's blank check skips it.
                val pickupPathToRemove = if (currGigDetail.deliveryPhotoRequired) pickupPhotoPath else ""
                val deliveryPathToRemove = if (currGigDetail.deliveryPhotoRequired) deliveryPhotoPath else ""

                // Runs only when primaryPath holds non-blank text.
                if (pickupPhotoPath.isNotBlank()) {
                    useCase.deleteLocalPhoto(pickupPhotoPath)
                    useCase.deleteLocalThumbnail(pickupPhotoPath)
                }

                if (deliveryPathToRemove.isNotBlank()) {
                    useCase.deleteLocalPhoto(deliveryPathToRemove)
                    useCase.deleteLocalThumbnail(deliveryPathToRemove)
                }
            }
    }
}
