package com.talrador.drive.android.app.domain.usecase

import android.net.Uri
import com.talrador.drive.android.data.local.TalradorRoomRepository
import com.talrador.drive.android.data.model.GigDetail
import java.io.File

/**
 * Deletes the photo files the phone keeps for a gig: the photo stored at its path and the file
 * behind its URI.
 */
class ClearGigPhotosUseCase(internal val repository: TalradorRoomRepository) {

    suspend operator fun invoke(currGigDetail: GigDetail) = ClearGigPhotosUseCaseInvoke2(currGigDetail, this).invoke()

    fun deleteLocalPhoto(path: String) {
        File(path).delete()
    }

    fun deleteLocalThumbnail(uri: String) {
        Uri.parse(uri).path?.let { File(it).delete() }
    }
}
