package com.talrador.drive.android.app.data.local

import android.util.Log
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.GigDetail

@Suppress("unused")
class TalradorRoomRepository(private val database: AppDatabase) {

    suspend fun hasArrived(gigIds: List<Int>, hasArrived: Boolean): Int {
        // Holds only the last update's result. It stays 0 when the list is empty or no listed gig
        // has a stored row.
        var status = 0
        for (gigId in gigIds) {
            val gigDetailDao = database.gigDetailDao()
            val gigDetail = gigDetailDao.getByGigId(gigId)
            // Gigs without a stored row are skipped without notice.
            if (gigDetail != null) {
                gigDetail.hasArrived = hasArrived
                status = gigDetailDao.update(gigDetail)
            }
        }
        return status
    }

    suspend fun removeExcessMapConsolidations(consolidations: List<Consolidation>) {
        val consolidationIds = mutableListOf<Int>()
        for (consolidation in consolidations) {
            consolidationIds.add(consolidation.id)
        }

        val mapConsolidationDao = database.mapConsolidationDao()
        mapConsolidationDao.removeExcess(consolidationIds)
    }

    suspend fun removeReceiptPhoto() {

    }

    suspend fun storeBarcodes(barcodes: BarcodeScan): Long {
        Log.e("BarcodeRepository", "insert called $barcodes")
        val barcodeDao = database.barcodeDao()
        return barcodeDao.insert(barcodes)
    }

    suspend fun storeBulkIdScanned(
        gigIds: ArrayList<Int>,
        recipientIdName: String,
        birthDate: String,
        idType: String,
        scanMethod: String
    ) {
        val idScanDao = database.idScanDao()

        // Writes one row per gig with the same scan values. An empty list writes nothing.
        for (id in gigIds) {
            val idScanned = IdScanned(
                gigId = id,
                recipientIdName = recipientIdName,
                manipulatedBirthDate = birthDate,
                manipulatedIdType = idType,
                scanType = scanMethod
            )
            idScanDao.insert(idScanned)
        }
    }

    suspend fun storeBulkSignaturePhotoDetails(
        gigIds: List<Int>,
        imageLatitude: Double,
        imageLongitude: Double,
        base64Key: String,
        name: String
    ) {
        val signaturePhotoDao = database.signaturePhotoDao()

        // Every gig gets the same coordinates, key and name.
        for (id in gigIds) {
            val signature = Signature(
                gigId = id,
                latitude = imageLatitude,
                longitude = imageLongitude,
                pdfPath = base64Key,
                pdfName = name
            )
            signaturePhotoDao.insert(signature)
        }
    }

    suspend fun storeGigDetails(gigDetails: List<GigDetail>) {
        for (gigDetail in gigDetails) {
            // Null text fields become empty strings. Every flag starts false, so arrival is
            // recorded separately through hasArrived.
            val gigDetailEntity = GigDetail2(
               id = gigDetail.id,
                consolidation = gigDetail.consolidationId,
                referenceId = gigDetail.referenceId.orEmpty(),
                trackingNumber = gigDetail.trackingNumber.orEmpty(),
                description = gigDetail.description.orEmpty(),
                title = gigDetail.title,
                category = gigDetail.category.orEmpty(),
                isExpress = false,
                hasArrived = false,
                isIqsPhotoReceived = false,
                isIqsPhotoSent = false
            )
            val gigDetailDao = database.gigDetailDao()
            gigDetailDao.insert(gigDetailEntity)
        }
    }

    suspend fun storeIqsImage(gigIds: List<Int>, iqsUrls: List<String>, name: String, iqsId: String) {
        for (gigId in gigIds) {
            // Reuses the gig's stored row so its other fields survive the copy. If no row exists,
            // a new one is started for that gig.
            val photoDetails = database.photoDetailsDao().getByGigId(gigId) ?: PhotoDetails(gigId = gigId)
            val updatedPhotoDetails = photoDetails.copy(
                iqsFilePath = name,
                iqsUrl = iqsUrls.firstOrNull().orEmpty(),
                iqsId = iqsId
            )
            val photoDetailsDao = database.photoDetailsDao()
            photoDetailsDao.insert(updatedPhotoDetails)
        }
    }

    suspend fun storeListedMapConsolidations(consolidations: List<Consolidation>) {
        for (consolidation in consolidations) {
            val mapConsolidationDao = database.mapConsolidationDao()
            val mapConsolidation = MapConsolidation(
                consolidationId = consolidation.id,
                distance = consolidation.distance ?: 0f,
                bearing = consolidation.bearing ?: 0,
                latitude = consolidation.location?.latitude ?: 0.0,
                longitude = consolidation.location?.longitude ?: 0.0
            )
            mapConsolidationDao.insert(mapConsolidation)
        }
    }
}
