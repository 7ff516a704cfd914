/*
 * Confirms pickup of one gig online through gigEventApiCall. On success it deletes the gig's
 * stored photo files, recorded both as a path and as a URI, caches the returned gig detail and
 * events, and removes the gig's Room event. Failures are only logged; nothing is queued for later.
 */
package com.talrador.drive.android.data.repositories

import android.net.Uri
import android.util.Log
import com.talrador.drive.android.data.model.GigEventAction
import com.talrador.drive.android.data.remote.request.gigs.gigevents.TalradorRequestBody
import com.talrador.drive.android.data.remote.response.gigevents.GigEventsResponse
import io.sentry.android.core.SentryLogcatAdapter
import java.io.File

class ConfirmPickupBlock(
    private val repository: GigEventsRepositoryV2,
    private val gigId: Int,
    private val requestBody: TalradorRequestBody,
) {
    suspend operator fun invoke(): Result<GigEventsResponse> {
        val genericError = "Error adding ${GigEventAction.PICKUP_CONFIRMED.value} event "
        // The photo files are deleted before the detail is saved and the Room event removed, so a
        // failure while deleting a file still leaves the rest of the success work to run.
        return repository.gigEventApiCall(
            tag = "GigEventRepository",
            genericError = genericError,
            call = { repository.gigEventsApi.confirmPickup(gigId, requestBody) },
            onSuccess = {
                val gigPhotoDetails = repository.roomRepository.getGigPhotoDetails(it.activeGig.gigId)
                gigPhotoDetails
                    ?.path
                    ?.let { path ->
                        try {
                            // File.delete returns false rather than throwing when nothing is
                            // deleted, and that result is ignored; the catch only covers thrown
                            // exceptions.
                            File(path).delete()
                        } catch (e: Exception) {
                            SentryLogcatAdapter.d("deleteFile", "failed to open and delete file at path $path")
                        }
                    }

                gigPhotoDetails?.uri?.let { uriString ->
                    if (uriString.isNotEmpty()) {
                        try {
                            // Uri.parse can yield a null path, in which case the non-null
                            // assertion throws and the catch below logs it.
                            val file = File(Uri.parse(uriString).path!!)
                            if (file.exists()) file.delete()
                        } catch (e: Exception) {
                            Log.d("FileUtils", e.toString())
                        }
                    }
                }

                repository.preferencesHolder.saveGigDetail(
                    it.activeGig.gigId,
                    it.activeGig.category,
                    it.activeGig.events,
                )
                repository.roomRepository.removeGigEvent(it.activeGig.gigId)
            },
            onError = {
                SentryLogcatAdapter.d("GigEventRepository", it.localizedMessage ?: "")
            },
            offline = false,
        )
    }
}
