/*
 * The second data layer's own Room database (not the app's TalradorDatabase): the records the phone keeps
 * for each gig of a route, read and written by TalradorRoomRepository. Room generates the concrete class and
 * each DAO.
 */
package com.talrador.drive.android.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.talrador.drive.android.data.local.dao.AdditionalInfoDao
import com.talrador.drive.android.data.local.dao.AdditionalPhotoDao
import com.talrador.drive.android.data.local.dao.BarcodesDao
import com.talrador.drive.android.data.local.dao.DeliveryNotesDao
import com.talrador.drive.android.data.local.dao.EventSourceDao
import com.talrador.drive.android.data.local.dao.GigDao
import com.talrador.drive.android.data.local.dao.GigDetailsDao
import com.talrador.drive.android.data.local.dao.GigPhotoDetailsDao
import com.talrador.drive.android.data.local.dao.GigPickupDao
import com.talrador.drive.android.data.local.dao.IdScannedDao
import com.talrador.drive.android.data.local.dao.IdentityVerificationDao
import com.talrador.drive.android.data.local.dao.MapConsolidationDao
import com.talrador.drive.android.data.local.dao.MessageDao
import com.talrador.drive.android.data.local.dao.PendingOrderDao
import com.talrador.drive.android.data.local.dao.QueuedGigEventDao
import com.talrador.drive.android.data.local.dao.RatingsDetailDao
import com.talrador.drive.android.data.local.dao.ReceiptDao
import com.talrador.drive.android.data.local.dao.ReceiptPhotoDao
import com.talrador.drive.android.data.local.dao.RecipientContactDao
import com.talrador.drive.android.data.local.dao.RecipientDao
import com.talrador.drive.android.data.local.dao.SignatureDao
import com.talrador.drive.android.data.local.dao.SignatureDetailsDao
import com.talrador.drive.android.data.local.dao.StopDataDao
import com.talrador.drive.android.data.local.dao.SupportDao
import com.talrador.drive.android.data.local.dao.SupportNameDao
import com.talrador.drive.android.data.local.entities.SenderSupportEntity
import unnamed.AdditionalInfo
import unnamed.BarcodesEntity
import unnamed.DeliveryCompleteEvent
import unnamed.DeliveryNotesEntity
import unnamed.FeedbackMessageEntity
import unnamed.GigDetailsEntity
import unnamed.GigEntity
import unnamed.GigPhotoDetails
import unnamed.GigRoom
import unnamed.IdScannedEntity
import unnamed.PendingOrderEntity
import unnamed.RatingsDetailEntity
import unnamed.ReceiptEntity
import unnamed.ReceiptPhotoEntity
import unnamed.RecipientContactEntity
import unnamed.RecipientEntity
import unnamed.SignatureDetailsEntity
import unnamed.SignatureEntity
import unnamed.StopDataEntity
import unnamed.SupportEntity

@Database(
    entities = [
        AdditionalInfo::class,
        BarcodesEntity::class,
        DeliveryCompleteEvent::class,
        DeliveryNotesEntity::class,
        FeedbackMessageEntity::class,
        GigDetailsEntity::class,
        GigEntity::class,
        GigPhotoDetails::class,
        GigPickup::class,
        GigRoom::class,
        IdScannedEntity::class,
        IdentityVerification::class,
        MapConsolidation::class,
        PendingOrderEntity::class,
        QueuedGigEvent::class,
        RatingsDetailEntity::class,
        ReceiptEntity::class,
        ReceiptPhotoEntity::class,
        RecipientContactEntity::class,
        RecipientEntity::class,
        SenderSupportEntity::class,
        SignatureDetailsEntity::class,
        SignatureEntity::class,
        StopDataEntity::class,
        SupportEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
/**
 * Room generates the subclass that implements every abstract getter below. An instance comes from
 * Room's database builder, and each getter returns the generated DAO, which runs its queries on
 * this database.
 */
abstract class TalradorRoomDatabase : RoomDatabase() {
    abstract fun additionalInfoDao(): AdditionalInfoDao
    /**
     * additionalPhotoDao and gigDao both write GigEntity rows, one by insert with replace and the
     * other by upsert, so either handle changes the rows of that entity's table.
     */
    abstract fun additionalPhotoDao(): AdditionalPhotoDao
    abstract fun barcodesDao(): BarcodesDao
    abstract fun deliveryNotesDao(): DeliveryNotesDao
    /**
     * eventSourceDao reads DeliveryCompleteEvent rows by the event's id and deletes them by gig.
     */
    abstract fun eventSourceDao(): EventSourceDao
    /**
     * gigDao works on the GigRoom rows of the gig table, including their items-confirmed and
     * complete flags.
     */
    abstract fun gigDao(): GigDao
    /**
     * insertIfAbsent in gigDetailsDao leaves an existing row untouched, so a changed gig detail
     * has to go through update.
     */
    abstract fun gigDetailsDao(): GigDetailsDao
    /**
     * gigPhotoDetailsDao finds a photo record either by gig or by the uploaded image's id.
     */
    abstract fun gigPhotoDetailsDao(): GigPhotoDetailsDao
    /**
     * gigPickupDao and identityVerificationDao each keep one row per gig, keyed by gigId, which
     * every insert replaces.
     */
    abstract fun gigPickupDao(): GigPickupDao
    abstract fun idScannedDao(): IdScannedDao
    abstract fun identityVerificationDao(): IdentityVerificationDao
    /**
     * mapConsolidationDao keeps the consolidations shown on the map, pruned to the ids the caller
     * passes.
     */
    abstract fun mapConsolidationDao(): MapConsolidationDao
    abstract fun messageDao(): MessageDao
    abstract fun pendingOrderDao(): PendingOrderDao
    abstract fun queuedGigEventDao(): QueuedGigEventDao
    abstract fun ratingsDetailDao(): RatingsDetailDao
    abstract fun receiptDao(): ReceiptDao
    abstract fun receiptPhotoDao(): ReceiptPhotoDao
    abstract fun recipientContactDao(): RecipientContactDao
    abstract fun recipientDao(): RecipientDao
    abstract fun signatureDao(): SignatureDao
    abstract fun signatureDetailsDao(): SignatureDetailsDao
    abstract fun stopDataDao(): StopDataDao
    abstract fun supportDao(): SupportDao
    abstract fun supportNameDao(): SupportNameDao
}
