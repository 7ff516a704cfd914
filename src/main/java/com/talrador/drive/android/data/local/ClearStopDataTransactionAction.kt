/*
 * Resets the locally saved stop progress of one gig. It opens no transaction of its own, so
 * callers wrap it, as the clear stop data action does. If the gig row is absent, nothing is
 * touched.
 */
package com.talrador.drive.android.data.local

import unnamed.BarcodesEntity
import unnamed.GigDetailsEntity
import unnamed.GigPhotoDetails
import unnamed.StopDataEntity

class ClearStopDataTransactionAction(private val repository: TalradorRoomRepository, private val gigId: Int) {
    suspend operator fun invoke() {
        val currentGig: GigDetailsEntity? = repository.database.gigDetailsDao().findById(gigId)
        if (currentGig != null) {
            // Clearing both request flags marks the gig's fetch as neither started nor finished.
            val gig: GigDetailsEntity = currentGig.copy(
                hasStartedGetRequest = false,
                hasFinishedGetRequest = false
            )
            repository.database.gigDetailsDao().update(gig)
            // All of this gig's barcode lists are replaced with empty-list strings.
            val barcodes: BarcodesEntity = BarcodesEntity("[]", gigId, "[]", "[]", "[]")
            repository.database.barcodesDao().clearBarcodes(barcodes)
            // The other stop fields take the entity's defaults.
            val stopData: StopDataEntity = StopDataEntity(
                gigId = gigId
            )
            repository.database.stopDataDao().clearStops(stopData)
            val currentStopDetails: GigPhotoDetails? = repository.database.gigPhotoDetailsDao().gigById(gigId)
            // A gig with no photo row gets none created, and only an existing row is blanked.
            if (currentStopDetails != null) {
                val stopDetails: GigPhotoDetails = currentStopDetails.copy(
                    frontDoor = "",
                    insideDelivery = "",
                    backDoor = "",
                    scale = "",
                    gate = "",
                    garage = "",
                    map = "",
                    closeup = ""
                )
                repository.database.gigPhotoDetailsDao().update(stopDetails)
            }
        }
    }
}
