package com.talrador.drive.android.app.data.local

import androidx.room.RoomDatabase
import app.dao.BarcodeDao
import app.dao.DeliveryNoteDao
import app.dao.DeliveryRatingDao
import app.dao.GigDetailDao
import app.dao.IdScanDao
import app.dao.SignatureDao
import app.dao.MessageDao
import dao.ParcelScanDao
import app.dao.PhotoDetailsDao
import app.dao.GigDao
import app.dao.RecipientDao
import app.dao.SignaturePhotoDao
import app.dao.SupportDao

/**
 * Room generates the concrete subclass of this class and the implementation of each DAO getter.
 */
abstract class TalradorDatabase : RoomDatabase() {
    abstract fun gigDao(): GigDao
    abstract fun recipientDao(): RecipientDao
    abstract fun signatureDao(): SignatureDao
    abstract fun messageDao(): MessageDao
    abstract fun deliveryRatingDao(): DeliveryRatingDao
    abstract fun deliveryNoteDao(): DeliveryNoteDao
    abstract fun signaturePhotoDao(): SignaturePhotoDao
    abstract fun deliveryBarcodesDao(): BarcodeDao
    abstract fun photoDetailsDao(): PhotoDetailsDao
    abstract fun parcelScanDao(): ParcelScanDao
    abstract fun idScanDao(): IdScanDao
    abstract fun supportDao(): SupportDao
    abstract fun gigDetailsDao(): GigDetailDao

    /**
     * An empty companion lets extension functions be declared on TalradorDatabase.Companion.
     */
    companion object
}
