/*
 * Deletes the stored photo files and cached photos for a gig. cleanupPhotos reads the gig's photo
 * record from the Room repository and takes its URL and file for the pickup slot. It fills the
 * delivery slot the same way only when the gig requires a delivery photo. On the IO dispatcher it
 * then passes each non-blank pair to deletePhotoFile and removeCachedPhoto.
 */
package com.talrador.drive.android.data.utils

import android.content.Context
import com.talrador.drive.android.data.local.TalradorRoomRepository
import com.talrador.drive.android.data.model.GigDetail
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.File

class FileUtils {
    enum class Manipulation {
        ROTATE
    }

    suspend fun cleanupPhotos(
        currGigDetail: GigDetail,
        talradorRoomRepository: TalradorRoomRepository,
        context: Context
    ) {
        coroutineScope {
            val gigId = currGigDetail.id
            // If the gig has no stored photo record, the scope ends early and nothing is deleted.
            val gigPhotos = talradorRoomRepository.getGigPhotoDetails(gigId) ?: return@coroutineScope null

            // Pull values from the Room entity
            val pickupPhotoUrl = gigPhotos.remoteUrl.orEmpty()
            val pickupPhotoFile = gigPhotos.path.orEmpty()

            // When no delivery photo is required, both delivery values are empty, so the blank
            // check below skips the second deletion.
            val deliveryPhotoUrl =
                if (currGigDetail.deliveryPhotoRequired) gigPhotos.remoteUrl.orEmpty() else ""
            val deliveryPhotoFile =
                if (currGigDetail.deliveryPhotoRequired) gigPhotos.path.orEmpty() else ""

            withContext(Dispatchers.IO) {
                // The blank test looks only at the URL, so a pair with a blank URL keeps its file
                // too.
                if (!pickupPhotoUrl.isBlank()) {
                    deletePhotoFile(pickupPhotoFile)
                    removeCachedPhoto(context, pickupPhotoUrl)
                }

                if (!deliveryPhotoUrl.isBlank()) {
                    deletePhotoFile(deliveryPhotoFile)
                    removeCachedPhoto(context, deliveryPhotoUrl)
                }
            }
        }
    }

    // The photo's file on the phone, if it is still there.
    private fun deletePhotoFile(path: String) {
        if (path.isNotBlank()) File(path).delete()
    }

    // Drops the photo loaded from its URL from the image loader's memory cache.
    private fun removeCachedPhoto(context: Context, url: String) {
        Picasso.get().invalidate(url)
    }
}
