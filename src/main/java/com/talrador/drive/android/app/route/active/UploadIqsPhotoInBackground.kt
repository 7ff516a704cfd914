/*
 * Uploads a stop photo for IQS checks while publishing progress through iqsStatusFlow, then saves
 * the returned IQS result locally. The upload is retried through retryOperation, and a 45-second
 * limit covers the whole attempt. Pickup photos always end as complete, even on error. Delivery
 * photos go on to checkPhotoIqsStatus, or end as failed when an error occurs. In every outcome,
 * the request's key is removed from pendingRequests.
 */
package com.talrador.drive.android.app.route.active

import com.talrador.drive.android.data.model.DriverRoute
import com.talrador.drive.android.data.model.StopDetail
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ImageUploadRequest
import unnamed.IqsUploadComplete
import unnamed.IqsUploadFailed
import unnamed.IqsUploadInProgress

/**
 * Uploads an image for IQS checks in the background with retry support.
 *
 * @param request the image upload request containing file, IDs, and flags
 */
internal suspend fun ActiveRouteViewModel.uploadIqsPhotoInBackground(
    request: ImageUploadRequest,
    driverRoute: DriverRoute,
    currentStopDetail: StopDetail
) {
    // The in-progress status is set before any network work, keyed by this request, so observers
    // can tell which upload is running.
    iqsStatusFlow.value = IqsUploadInProgress(request.requestKey())

    try {
        val imageType = if (request.isPickup) "pickup" else "delivery"

        // The 45000 ms limit covers all retries and their delays together. When time runs out, the
        // null result becomes an exception that the generic catch below handles.
        val result = withTimeoutOrNull(45000.milliseconds) {
            retryOperation(3, 300) {
                // getOrThrow turns a failed Result into an exception that retryOperation and the
                // catch can see.
                routeRepository.uploadImage(
                    routeId = request.routeId,
                    imageFile = request.imageFile,
                    gigIds = request.gigIds,
                    stopIds = request.stopIds,
                    imageId = request.uploadId,
                    imageUploadType = imageType
                ).getOrThrow()
            }
        } ?: throw IllegalStateException("Image upload timed out")

        localStore.storeIqsImage(result.gigIds, result.iqsUrls, result.name, result.iqsId)

        if (request.isPickup) {
            iqsStatusFlow.value = IqsUploadComplete
        } else {
            checkPhotoIqsStatus(currentStopDetail, result.iqsId)
        }
    } catch (cancelled: CancellationException) {
        // Cancellation is rethrown so that the coroutine stops rather than being reported as an
        // upload failure.
        throw cancelled
    } catch (e: Exception) {
        SentryLogcatAdapter.d("ActiveRouteViewModel", e.message ?: "iqs upload error")
        iqsStatusFlow.value =
            if (request.isPickup) IqsUploadComplete
            else IqsUploadFailed(requestKey = request.requestKey())
    } finally {
        // This runs on success, error and cancellation alike.
        pendingRequests.remove(request.requestKey())
    }
}
