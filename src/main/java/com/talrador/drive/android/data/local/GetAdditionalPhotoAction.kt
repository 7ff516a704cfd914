/*
 * Looks up the gig linked to gigId through the additional photo DAO, calling it directly without
 * suspending.
 */
package com.talrador.drive.android.data.local

import unnamed.GigEntity

class GetAdditionalPhotoAction(private val repository: TalradorRoomRepository, private val gigId: Int) {

    operator fun invoke(): GigEntity {
        return repository.database.additionalPhotoDao().getLinkedGigByGigId(gigId)
    }

}
