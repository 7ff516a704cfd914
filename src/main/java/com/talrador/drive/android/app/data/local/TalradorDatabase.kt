/*
 * Abstract RoomDatabase subclass that declares one accessor per DAO type and leaves their bodies
 * to a concrete implementation. Callers reach each table group through these methods.
 */
package com.talrador.drive.android.app.data.local

import androidx.room.RoomDatabase
import app.dao.BarcodeDao
import app.dao.DeliveryNoteDao
import app.dao.DeliveryRatingDao
import app.dao.GigDetailDao
import app.dao.IdScanDao
import app.dao.MapConsolidationDao
import app.dao.MessageDao
import app.dao.AmazonDao
import app.dao.PhotoDetailsDao
import app.dao.GigDao
import app.dao.RecipientDao
import app.dao.SignaturePhotoDao
import app.dao.SupportDao

abstract class TalradorDatabase : RoomDatabase() {
    abstract fun gigDetailDao(): GigDetailDao
    abstract fun deliveryNotesDao(): DeliveryNoteDao
    /**
     * Returns the GigDao type, so gig storage is reached through this accessor.
     */
    abstract fun receiptPhotoDao(): GigDao
    abstract fun photoDetailsDao(): PhotoDetailsDao
    abstract fun idScannedDao(): IdScanDao
    abstract fun recipientDao(): RecipientDao
    abstract fun barcodesDao(): BarcodeDao
    abstract fun signaturePhotoDao(): SignaturePhotoDao
    abstract fun supportDao(): SupportDao
    abstract fun deliveryRatingDao(): DeliveryRatingDao
    abstract fun amazonDao(): AmazonDao
    abstract fun mapConsolidationDao(): MapConsolidationDao
    abstract fun messagesDao(): MessageDao

    /**
     * An empty companion lets extension functions be declared on TalradorDatabase.Companion.
     */
    companion object
}
