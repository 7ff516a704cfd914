/*
 * Fetches the gig's PhotoDetails from talradorRoomRepository by gig id; the result may be null.
 */
package com.talrador.drive.android.app.views

import com.talrador.drive.android.app.data.local.PhotoDetails
import com.talrador.drive.android.app.data.model.GigDetail

suspend fun OrderVerifyDialog.loadPhotoDetail(gig: GigDetail): PhotoDetails? {
    return talradorRoomRepository.getPhotoDetails(gig.id)
}
