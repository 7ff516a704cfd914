/*
 * Runs the stop data reset inside a Room transaction, so its gig, barcode, stop and photo writes
 * commit or roll back together.
 */
package com.talrador.drive.android.data.local

import androidx.room.withTransaction

class ClearStopDataAction(private val repository: TalradorRoomRepository, private val gigId: Int) {
    suspend operator fun invoke() {
        // All resets run in one database transaction
        repository.database.withTransaction {
            ClearStopDataTransactionAction(repository, gigId)()
        }
    }
}
