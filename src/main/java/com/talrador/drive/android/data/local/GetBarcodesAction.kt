/*
 * Returns the barcodes row stored for gigId, calling the DAO directly without suspending.
 */
package com.talrador.drive.android.data.local

import unnamed.BarcodesEntity

class GetBarcodesAction(private val repository: TalradorRoomRepository, private val gigId: Int) {
    operator fun invoke(): BarcodesEntity {
        return repository.database.barcodesDao().getBarcodeForGig(gigId)
    }
}
