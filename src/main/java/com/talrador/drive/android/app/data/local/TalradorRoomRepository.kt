/*
 * Reads and writes per-gig delivery state (stop flags, barcode scans, photos, signatures, ID
 * checks, support contacts, pickup notes, ratings, receipts, map consolidations and chat messages)
 * through the DAOs of one TalradorDatabase. Most suspend methods switch to the injected dispatcher
 * with withContext, and a few run in the caller's context. The non-suspend methods launch on one
 * scope built from that dispatcher and either return a Job or call onComplete when the write ends.
 * Updates mostly read the gig's row, copy it with the changed fields and insert it back, so fields
 * written by one screen survive another's write. Several methods near the end are thin aliases
 * that forward to these.
 */
package com.talrador.drive.android.app.data.local

import android.util.Log
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.messaging.data.MessageType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor's database and dispatcher are copied into fields declared below the methods.
 * Property initialisers run in declaration order, so the scope is built only after the dispatcher
 * field is set.
 */
@Suppress("unused")
class TalradorRoomRepository(talradorRoomDatabase: TalradorDatabase,
                           defaultDispatcher: CoroutineDispatcher) {

    /**
     * Returns the row count from the update of the last gig id that has a stored row, or 0 when
     * none do. For ids [4, 9] with only 4 stored, the result is the count from updating gig 4. The
     * flag is set by mutating the loaded row rather than copying it.
     */
    suspend fun hasArrived(gigIds: List<Int>, hasArrived: Boolean): Int = withContext(dispatcher) {
        var status = 0
        for (gigId in gigIds) {
            val gigDetailDao = database.gigDetailDao()
            val gigDetail = gigDetailDao.getByGigId(gigId)
            if (gigDetail != null) {
                gigDetail.hasArrived = hasArrived
                status = gigDetailDao.update(gigDetail)
            }
        }
        status
    }

    /**
     * Runs in the caller's coroutine context, not on the repository dispatcher. It keeps only the
     * map consolidations whose id appears in the given list.
     */
    suspend fun removeExcessMapConsolidations(consolidations: List<Consolidation>) {
        val consolidationIds = mutableListOf<Int>()
        for (consolidation in consolidations) {
            consolidationIds.add(consolidation.id)
        }

        val mapConsolidationDao = database.mapConsolidationDao()
        mapConsolidationDao.deleteAllExcept(ArrayList(consolidationIds))
    }

    suspend fun removeReceiptPhoto() {

    }

    /**
     * Runs in the caller's context and logs the whole scan at error level before inserting. The
     * returned Long is whatever the DAO insert returns.
     */
    suspend fun storeBarcodes(barcodes: BarcodeScan): Long {
        Log.e("BarcodeRepository", "insert called $barcodes")
        val barcodeDao = database.barcodesDao()
        return barcodeDao.insert(barcodes)
    }

    /**
     * Builds a fresh row per gig with the same ID details and inserts it without reading any
     * stored row, in the caller's context. The onComplete overload below instead merges into
     * stored rows.
     */
    suspend fun storeBulkIdScanned(
        gigIds: ArrayList<Int>,
        recipientIdName: String,
        birthDate: String,
        idType: String,
        scanMethod: String
    ) {
        val idScanDao = database.idScannedDao()

        for (id in gigIds) {
            val idScanned = IdScanned(
                gigId = id,
                recipientIdName = recipientIdName,
                birthDate = birthDate,
                idType = idType,
                scanMethod = scanMethod
            )
            idScanDao.insert(idScanned)
        }
    }

    /**
     * Inserts one signature row per gig, all sharing the same image, position and name, in the
     * caller's context.
     */
    suspend fun storeBulkSignaturePhotoDetails(
        gigIds: List<Int>,
        imageLatitude: Double,
        imageLongitude: Double,
        base64Key: String,
        name: String
    ) {
        val signaturePhotoDao = database.signaturePhotoDao()

        for (id in gigIds) {
            val signature = Signature(
                gigId = id,
                signatureImageLatitude = imageLatitude,
                signatureImageLongitude = imageLongitude,
                signatureBase64 = base64Key,
                signatureName = name
            )
            signaturePhotoDao.insert(signature)
        }
    }

    /**
     * Maps each network gig to a stop row. Null reference, tracking number, description and
     * category become empty strings, and every status flag starts false, so a gig stored here
     * reads as not arrived, not cancelled and not confirmed.
     */
    suspend fun storeGigDetails(gigDetails: List<GigDetail>) {
        for (gigDetail in gigDetails) {
            val gigDetailEntity = GigDetail2(
               gigId = gigDetail.id,
                consolidationId = gigDetail.consolidationId,
                referenceId = gigDetail.referenceId.orEmpty(),
                trackingNumber = gigDetail.trackingNumber.orEmpty(),
                description = gigDetail.description.orEmpty(),
                title = gigDetail.title,
                category = gigDetail.category.orEmpty(),
                cancel = false,
                hasArrived = false,
                itemsConfirmed = false,
                isPickup = false
            )
            val gigDetailDao = database.gigDetailDao()
            gigDetailDao.insert(gigDetailEntity)
        }
    }

    /**
     * For each gig, loads its photo row or starts a blank one, sets the IQS fields and inserts it,
     * so the non-IQS fields of a stored row are kept. Only the first URL is stored, and an empty
     * list stores an empty string.
     */
    suspend fun storeIqsImage(gigIds: List<Int>, iqsUrls: List<String>, name: String, iqsId: String) = withContext(dispatcher) {
        for (gigId in gigIds) {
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

    /**
     * Missing distance, bearing or location fall back to zero, so a consolidation with no location
     * is stored at latitude 0.0, longitude 0.0.
     */
    suspend fun storeListedMapConsolidations(consolidations: List<Consolidation>) {
        for (consolidation in consolidations) {
            val mapConsolidationDao = database.mapConsolidationDao()
            val mapConsolidation = MapConsolidation(
                consolidation.id,
                consolidation.distance ?: 0f,
                consolidation.bearing ?: 0,
                consolidation.location?.latitude ?: 0.0,
                consolidation.location?.longitude ?: 0.0
            )
            mapConsolidationDao.insert(mapConsolidation)
        }
    }

    /**
     * Internal, so other code in the module can reach the DAOs directly.
     */
    internal val database = talradorRoomDatabase
    private val dispatcher = defaultDispatcher

    /**
     * Every non-suspend method launches on this scope. Because the scope's context already holds
     * the dispatcher, launches written without an explicit dispatcher also run on it.
     */
    private val coroutineScope = CoroutineScope(dispatcher)

    // Returns 1 when no stop data exists for the gig.
    suspend fun cancel(gigId: Int,cancelled: Boolean): Int {
        // Copies the stored row with the new cancel flag and returns the update's row count. The
        // fallback of 1 differs from the 0 of confirmItems and the -1 of isPickItemConfirmed.
        return withContext(dispatcher) {
            database.gigDetailDao().getByGigId(gigId)?.let {
                database.gigDetailDao().update(it.copy(cancel = cancelled))
            }?:1
        }
    }

    suspend fun clearAllMessages(){
        withContext(dispatcher){
            database.messagesDao().deleteAll()
        }
    }

    /**
     * Returns the Job so callers can join it. Only when the gig has a stored row, it clears
     * arrival and item confirmation and writes a barcode scan whose four list fields are "[]" plus
     * a Support row with two blank strings.
     */
    fun clearStopData(gigId: Int): Job {
        return coroutineScope.launch(dispatcher) {
            Log.e("BarcodeRepository", "clearStopData")
            database.gigDetailDao().getByGigId(gigId)?.let {
                database.gigDetailDao().update(it.copy(hasArrived = false,itemsConfirmed = false))
                database.barcodesDao().insert(BarcodeScan(gigId,"[]","[]","[]","[]" ))
                database.supportDao().insert(Support(gigId,"",""))
            }

        }
    }

    /**
     * Whether the chat's feedback placeholder (a FEEDBACK message still without content) is stored,
     * so a reset does not add a second one.
     */
    suspend fun isEmptyChatMessageExists(): Boolean {
        return withContext(dispatcher) {
            // Loads every message and scans them in memory. updateFeedbackMessage sets the
            // placeholder's content to "submitted", after which this returns false for it.
            database.messagesDao().getAll().any {
                it.sender == MessageType.FEEDBACK.toString() && it.content.isEmpty()
            }
        }
    }

    suspend fun getAllMessages():List<Message2> {
        return withContext(dispatcher) {
           database.messagesDao().getAll()
        }
    }

    suspend fun getAmazonData(gigId:Int):AmazonPickup?{
        return withContext(dispatcher){
            database.amazonDao().getByGigId(gigId)
        }
    }

    suspend fun getBarcodes(gigId: Int): BarcodeScan? {
        return withContext(dispatcher) {
            database.barcodesDao().getByGigId(gigId)
        }

    }

    suspend fun getDeliveryNotes(gigId: Int): DeliveryNotes? {
        return withContext(dispatcher) {
            database.deliveryNotesDao().getByGigId(gigId)
        }

    }

    suspend fun getIdScanned(gigId: Int): IdScanned? {
        return withContext(dispatcher) {
            database.idScannedDao().getByGigId(gigId)
        }

    }

    /**
     * Reads the same photo row as getPhotoDetails, because the IQS fields and the image fields
     * live in one PhotoDetails row.
     */
    suspend fun getIqsPhoto(gigId: Int): PhotoDetails? {
        return withContext(dispatcher) {
            database.photoDetailsDao().getByGigId(gigId)
        }
    }

    suspend fun getPhotoDetails(gigId: Int): PhotoDetails? {
        return withContext(dispatcher) {
            database.photoDetailsDao().getByGigId(gigId)
        }
    }

    suspend fun getRatingsDetail(gigId:Int): DeliveryRating? {
        return withContext(dispatcher){
            database.deliveryRatingDao().getByGigId(gigId)
        }
    }

    suspend fun getReceiptPhoto(gigId:Int): ReceiptPhoto?{
        return withContext(dispatcher){
            database.receiptPhotoDao().getByGigId(gigId)
        }
    }

    suspend fun getRecipient(gigId: Int): Recipient? {
        return withContext(dispatcher) {
            database.recipientDao().getByGigId(gigId)
        }
    }

    suspend fun getSignatureDetails(gigId: Int): Signature? {
        return withContext(dispatcher) {
            database.signaturePhotoDao().getByGigId(gigId)
        }
    }

    suspend fun getStopData(gigId: Int): GigDetail2? {
        return withContext(dispatcher) {
            database.gigDetailDao().getByGigId(gigId)
        }
    }

    suspend fun getSupport(gigId:Int): Support? {
        return withContext(dispatcher) {
            database.supportDao().getByGigId(gigId)
        }
    }

    /**
     * Both hasArrived overloads take a List and a Boolean, so after erasure they would share a JVM
     * signature; the JvmName gives this one a distinct name. Each id must parse as an Int, and ids
     * with no stored row are skipped.
     */
    @JvmName("hasArrivedIds")
    suspend fun hasArrived(list: List<String>, arrived: Boolean) {
        withContext(dispatcher){
            for(gigId in list ){
                database.gigDetailDao().getByGigId(gigId.toInt())
                    ?.let { database.gigDetailDao().update(it.copy(hasArrived = arrived)) }
            }

        }

    }

    suspend fun insertMessage(message: Message2){
        withContext(dispatcher){
            database.messagesDao().insert(message)

        }

    }

    /**
     * Always sets itemsConfirmed to true; isPickup only sets the pickup flag. Returns -1 when the
     * gig has no row, otherwise the update's row count.
     */
    suspend fun isPickItemConfirmed(gigId: Int, isPickup: Boolean):Int {
        return withContext(dispatcher){
            database.gigDetailDao().getByGigId(gigId)?.let {
                database.gigDetailDao().update(it.copy(itemsConfirmed = true,isPickup = isPickup))
            }?:-1
        }
    }

    /**
     * Returns no Job, so a caller that must see the confirmation before reading should await
     * confirmItems instead.
     */
    fun itemsConfirmed(gigId: Int, confirmed: Boolean) {
        coroutineScope.launch(dispatcher) { confirmItems(gigId, confirmed) }
    }

    /**
     * Deletes every stop row but leaves the barcode, photo, support and other per-gig tables as
     * they are.
     */
    fun removeAllStopData(): Job {
        return coroutineScope.launch(dispatcher) {
            Log.e("BarcodeRepository", "removeAllStopData")
            database.gigDetailDao().deleteAll()
        }
    }

    /**
     * Performs the same deletion as removeAllStopData, logged under a different message.
     */
    fun removeDebugData(): Job {
        return coroutineScope.launch(dispatcher) {
            Log.e("BarcodeRepository", "removeDebugData")
            database.gigDetailDao().deleteAll()
        }
    }

    /**
     * String ids are parsed to Int before the delete, so a non-numeric id throws inside the
     * launched job.
     */
    fun removeExcessMapConsolidations(consolidations: List<String>): Job {
        return coroutineScope.launch(dispatcher) {
            database.mapConsolidationDao().deleteAllExcept(ArrayList(consolidations.map { it.toInt() }))

        }
    }

    fun removeReceiptPhoto(gigId: Int): Job {
        return coroutineScope.launch {
        }
    }

    /**
     * Deletes only this gig's stop row; its rows in the other tables stay.
     */
    fun removeStopData(gigId: Int): Job {
        return coroutineScope.launch(dispatcher) {
            Log.e("BarcodeRepository", "removeStopData")
            database.gigDetailDao().deleteByGigId(gigId)
        }
    }

    /**
     * The save and verify methods below share this upsert pattern. Each reads the gig's row and
     * copies it with the changed fields so the rest survive, or builds a new row with defaults,
     * then inserts it and returns the insert's Long.
     */
    suspend fun saveAdditionalInfo(gigId: Int, additionalInfoReturn: String):Long{
        return withContext(dispatcher){
            database.supportDao().getByGigId(gigId)?.let {
                database.supportDao().insert(it.copy(gigId = gigId, additionalInfoReturn = additionalInfoReturn))
            }?:database.supportDao().insert(Support(gigId = gigId, additionalInfoReturn = additionalInfoReturn))
        }
    }

    /**
     * Stores receiptIdName as the support row's senderSupportName, the same field
     * verifySenderSupportName writes.
     */
    suspend fun savePermissionsConfirmed(gigId: Int, receiptIdName: String, base64Photo: String):Long{
        return withContext(dispatcher){
            database.supportDao().getByGigId(gigId)?.let {
                database.supportDao().insert(it.copy(gigId = gigId, senderSupportName = receiptIdName))
            }?:database.supportDao().insert(Support(gigId = gigId, senderSupportName = receiptIdName))
        }
    }

    /**
     * Records when the recipient was contacted and whether that was overridden, keeping the
     * recipient's other fields if a row exists.
     */
    suspend fun saveRecipientContacted(gigId: Int, dateTime: String, override: Boolean):Long {
        return withContext(dispatcher){
            database.recipientDao().getByGigId(gigId)?.let {
                database.recipientDao().insert(it.copy(gigId = gigId, recipientContacted = dateTime, recipientContactedOverride = override))
            }?:database.recipientDao().insert(Recipient(gigId = gigId, recipientContacted = dateTime, recipientContactedOverride = override))
        }
    }

    suspend fun saveSenderSupportContact(gigId: Int, dateTime: String):Long {
        return withContext(dispatcher){
            database.supportDao().getByGigId(gigId)?.let {
                database.supportDao().insert(it.copy(gigId = gigId, senderSupportContacted = dateTime))
            }?:database.supportDao().insert(Support(gigId, senderSupportContacted = dateTime))
        }
    }


    /**
     * Unlike the suspend overload, this merges into any stored IdScanned row. The positional copy
     * sets the row's first five properties, so their declared order must match this argument
     * order. onComplete runs after every insert, on the scope's dispatcher.
     */
    fun storeBulkIdScanned(gigIds: ArrayList<Int>, recipientIdName: String, birthDate: String, idType: String, scanMethod: String,onComplete: () -> Unit) {
        coroutineScope.launch {
            withContext(dispatcher) {
                gigIds.forEach { gigId ->
                    val idScanned = database.idScannedDao().getByGigId(gigId) ?: IdScanned()
                    database.idScannedDao().insert(idScanned.copy(gigId, recipientIdName, birthDate, idType, scanMethod))
                }
            }
            onComplete()
        }
    }

    fun storeBulkSignaturePhotoDetails( gigIds: List<Int>, imageLatitude: Double, imageLongitude: Double, base64Key: String, name: String,onComplete: () -> Unit) {
        coroutineScope.launch {
            withContext(dispatcher) {
                // Resolves to the five-argument suspend overload, not to this method, because no
                // onComplete is passed.
                storeBulkSignaturePhotoDetails(gigIds, imageLatitude, imageLongitude, base64Key, name)
            }
            onComplete()
        }
    }

    /**
     * Maps the data class to the entity by position, so DeliveryNotes' constructor parameters must
     * stay in the order gigId, notes, code, display.
     */
    suspend  fun storeDeliveryNotes(deliveryNotes: DeliveryNotesData): Long {
        return withContext(dispatcher){
            database.deliveryNotesDao().insert(
                DeliveryNotes(
                    deliveryNotes.gigId,
                    deliveryNotes.notes,
                    deliveryNotes.code,
                    deliveryNotes.display
                )
            )

        }
    }

    fun storeGigDetails(gigDetails: List<GigDetail2>) {
        // Launched without an explicit dispatcher but still runs on the scope's dispatcher. Rows
        // are inserted as given, flags included.
        coroutineScope.launch {
            gigDetails.forEach { database.gigDetailDao().insert(it) }
        }
    }

    /**
     * Performs the same IQS update as the suspend version, but iqsId comes before the URLs here
     * and ids arrive as strings parsed to Int.
     */
    fun storeIqsImage(gigIds: List<String>, iqsId: String, iqsUrls: List<String>, name: String) {
        coroutineScope.launch(dispatcher) {
            gigIds.forEach { gigId ->
                val photoDetails = database.photoDetailsDao().getByGigId(gigId.toInt()) ?: PhotoDetails(gigId.toInt())
                database.photoDetailsDao().insert(photoDetails.copy(iqsId = iqsId, iqsUrl = iqsUrls.firstOrNull().orEmpty(), iqsFilePath = name))
            }
        }
    }

    /**
     * Changes only the attempted flag, so any pickup comment and code already stored are kept.
     */
    suspend fun storePickupAttempted(gigId: Int, pickupAttempted: Boolean):Long {
        return withContext(dispatcher){
            database.amazonDao().getByGigId(gigId)?.let {
                database.amazonDao().insert(it.copy(pickupAttempted = pickupAttempted))
            }?:database.amazonDao().insert(AmazonPickup(gigId = gigId, pickupAttempted = pickupAttempted))
        }
    }

    suspend fun storePickupNotes(gigId: Int, comment: String, code: String, pickupAttempted: Boolean):Long {
        return withContext(dispatcher){
            database.amazonDao().getByGigId(gigId)?.let {
                database.amazonDao().insert(it.copy(pickupAttempted = pickupAttempted, pickupAttemptedCod =  code, pickupAttemptedComment = comment))
            }?:database.amazonDao().insert(AmazonPickup(gigId = gigId, pickupAttempted = pickupAttempted, pickupAttemptedCod = code, pickupAttemptedComment = comment))
        }
    }

    /**
     * onComplete is called only after the insert returns, on the scope's dispatcher.
     */
    fun storeRatingsDetail(gigId: Int, rating: Int, reviewNotes: String, onComplete: () -> Unit) {
        coroutineScope.launch  {
            withContext(dispatcher){
                database.deliveryRatingDao().insert(DeliveryRating(gigId, rating, reviewNotes))
            }
            onComplete()
        }
    }

    fun storeReceiptPhoto(gigId: Int, receiptAmount: String, urlPath: String, receiptImageSource: String, receiptImageLatitude: Double, receiptImageLongitude: Double, onComplete: () -> Unit) {
        coroutineScope.launch {
            withContext(dispatcher){
                database.receiptPhotoDao().insert(
                    ReceiptPhoto(gigId, receiptAmount, urlPath, receiptImageSource, receiptImageLatitude, receiptImageLongitude)
                )
            }
            onComplete()
        }
    }

    // Merges the photo details into the stored row for the gig, creating one if missing.
    private suspend fun upsertPhotoDetailsInternal(photoDetailsData: PhotoDetailsData): Long {
        // Only the image fields are overwritten, so IQS fields set by storeIqsImage and
        // updateIqsStatus stay in the row. base64Key is stored in filePath.
        val photoDetails = database.photoDetailsDao().getByGigId(photoDetailsData.gigId) ?: PhotoDetails(photoDetailsData.gigId)
        return database.photoDetailsDao().insert(
            photoDetails.copy(
                gigId = photoDetailsData.gigId,
                imageSource = photoDetailsData.imageSource,
                imageLatitude = photoDetailsData.imageLatitude,
                imageLongitude = photoDetailsData.imageLongitude,
                filePath = photoDetailsData.base64Key,
                url = photoDetailsData.url
            )
        )
    }

    suspend fun storeRequestGigPhoto( photoDetailsData: PhotoDetailsData, deliveryNotes: DeliveryNotesData): Long {
        // Writes the photo row first, then the notes. The returned Long is from the notes insert,
        // and the photo insert's result is dropped.
        return withContext(dispatcher) {

            upsertPhotoDetailsInternal(photoDetailsData)
            storeDeliveryNotes(deliveryNotes)

        }
    }

    suspend fun updateFeedbackMessage():Boolean {
        return withContext(dispatcher) {
            // The result of getBySender is used as non-null here. The copy changes only content,
            // to "submitted", and the method returns true once the update returns.
            val rMessage = database.messagesDao().getBySender(MessageType.FEEDBACK.toString())
            database.messagesDao().update(rMessage.copy(content = "submitted"))

            true
        }
    }

    suspend fun updateIqsStatus(imageId: String, status: String, validationTitle: String, validationMessage: String): PhotoDetails? {
        return withContext(dispatcher) {
            // Finds the row by the IQS id that storeIqsImage saved, writes the status fields and
            // returns the updated copy. It returns null and writes nothing when no row has that
            // id.
            database.photoDetailsDao().getByIqsId(imageId)?.let {
                val updated = it.copy(
                    iqsStatus = status,
                    iqsValidationTitle = validationTitle,
                    iqsValidationsMessage = validationMessage
                )
                database.photoDetailsDao().insert(updated)
                updated
            }
        }
    }

    suspend fun verifyIdentity(gigId: Int, recipientIdName: String, birthDate: String, idType: String, scanMethod: String):Long {
        return withContext(dispatcher){
            // Unlike the suspend storeBulkIdScanned, this keeps the fields of an existing row that
            // are not named here.
            database.idScannedDao().getByGigId(gigId)?.let {
                database.idScannedDao().insert(it.copy(gigId = gigId, recipientIdName = recipientIdName, birthDate = birthDate, idType = idType, scanMethod = scanMethod))
            }?: database.idScannedDao().insert(IdScanned(gigId, recipientIdName, birthDate, idType = idType, scanMethod = scanMethod))
        }
    }

    suspend fun verifySenderSupportName(gigId: Int, senderSupportName: String):Long{
        return withContext(dispatcher){
            // Performs the same write as savePermissionsConfirmed, but takes the name directly.
            database.supportDao().getByGigId(gigId)?.let {
                database.supportDao().insert(it.copy(gigId = gigId, senderSupportName = senderSupportName))
            }?: database.supportDao().insert(Support(gigId = gigId, senderSupportName = senderSupportName))
        }
    }

    // The names the screens call these writes and reads by.

    /** Stores the gig's items as confirmed and returns once stored (the rows updated), so the stop drawn next reads it. */
    suspend fun confirmItems(gigId: Int, confirmed: Boolean): Int = withContext(dispatcher) {
        // Returns 0 when the gig has no stored row.
        database.gigDetailDao().getByGigId(gigId)?.let { database.gigDetailDao().update(it.copy(itemsConfirmed = confirmed)) } ?: 0
    }

    /**
     * Delegates to the fire-and-forget itemsConfirmed, so it returns before the write lands;
     * confirmItems is the awaited form.
     */
    fun setItemConfirmed(gigId: Int, confirmed: Boolean) = itemsConfirmed(gigId, confirmed)

    /**
     * Passes every argument through unchanged, onComplete included.
     */
    fun storeReceipt(gigId: Int, receiptAmount: String, urlPath: String, receiptImageSource: String, receiptImageLatitude: Double, receiptImageLongitude: Double, onComplete: () -> Unit) =
        storeReceiptPhoto(gigId, receiptAmount, urlPath, receiptImageSource, receiptImageLatitude, receiptImageLongitude, onComplete)

    /**
     * Alias for getPhotoDetails.
     */
    suspend fun getPhotoData(gigId: Int): PhotoDetails? = getPhotoDetails(gigId)

    // The delivery's record on this phone: the notes stored when the driver hands the gig over
    // (the second layer's DriverRoute.Stop.allGigsDone). Read on the caller's thread.
    fun getDeliveryRecord(gigId: Int): DeliveryNotes? = database.deliveryNotesDao().getByGigId(gigId)

    /**
     * The gig's stored delivery note with the recipient saved for it (name and the name on the
     * scanned ID); null when neither is stored.
     */
    suspend fun getDeliveryNote(gigId: Int): DeliveryNote? {
        // Both reads run on the repository dispatcher through the getters above.
        val notes = getDeliveryNotes(gigId)
        val recipient = getRecipient(gigId)
        // Returns null only when neither row exists. With a recipient but no notes, the result is
        // DeliveryNote("", name, idName).
        if (notes == null && recipient == null) return null
        // recipientIdentification comes from the Recipient row's recipientIdName; the IdScanned
        // table is not read here.
        return DeliveryNote(notes?.deliveryNotes.orEmpty(), recipient?.recipientName, recipient?.recipientIdName)
    }

    /**
     * Result of getDeliveryNote. notes is never null, and the recipient fields are null at least
     * when no recipient row exists.
     */
    data class DeliveryNote(
        val notes: String,
        val recipientName: String?,
        val recipientIdentification: String?
    )

    /**
     * Runs in the caller's context, as storeBarcodes does.
     */
    suspend fun insertBarcodeScan(barcodes: BarcodeScan): Long = storeBarcodes(barcodes)

    /**
     * Alias for storeRequestGigPhoto, so it also writes delivery notes and returns the notes
     * insert's Long.
     */
    suspend fun upsertPhotoDetails(photoDetailsData: PhotoDetailsData, deliveryNotes: DeliveryNotesData): Long =
        storeRequestGigPhoto(photoDetailsData, deliveryNotes)

    /**
     * Input for storeDeliveryNotes; each field is passed to the entity unchanged.
     */
    data class DeliveryNotesData(
        val gigId: Int,
        val notes: String,
        val code: String,
        val display: String
    )

    /**
     * Input for the photo upsert; base64Key is saved into the row's filePath field.
     */
    data class PhotoDetailsData(
        val gigId: Int,
        val imageSource: String,
        val imageLatitude: Double,
        val imageLongitude: Double,
        val base64Key: String,
        val url: String
    )

    // A recipient's ID checked at the handoff (the manual form's entry), kept as the gig's scanned ID.
    suspend fun saveIdVerification(recipientId: Int, recipientName: String, birthday: String, idType: String, verification_type: String) =
        storeBulkIdScanned(arrayListOf(recipientId), recipientName, birthday, idType, verification_type)
}
