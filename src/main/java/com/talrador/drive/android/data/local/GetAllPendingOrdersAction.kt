/*
 * Suspends while loading every pending order row from its DAO and returns them all unfiltered.
 */
package com.talrador.drive.android.data.local

import unnamed.PendingOrderEntity

class GetAllPendingOrdersAction(private val repository: TalradorRoomRepository) {

    suspend operator fun invoke(): List<PendingOrderEntity> {
        return repository.database.pendingOrderDao().getAll()
    }

}
