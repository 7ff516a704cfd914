/*
 * Defines the Room tables for locally stored gig data as entities nested in one holder class.
 * GigDetail is the parent row, keyed by gigId. Ten child tables each use that same gigId as both
 * primary key and a cascading foreign key, so a gig has at most one row per child table, and
 * deleting the gig row deletes them all. MapConsolidation stands apart: it is keyed by
 * consolidationId, has no foreign key, and can be built straight from a Consolidation model.
 */
package com.talrador.drive.android.app.data.local

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.talrador.drive.android.app.data.model.Consolidation

/**
 * Declares no query methods; its nested data classes are the entities, referred to as
 * TalradorTask.GigDetail and so on.
 */
@Dao
class TalradorTask {
    /**
     * Parent of every child table below. Because gigId defaults to -1, any two rows built without
     * an explicit id share the same primary key. The var flags can be changed on a fetched
     * instance, and as data class properties they take part in equals and hashCode.
     */
    @Entity(tableName = "gig_detail")
    data class GigDetail(
        @PrimaryKey val gigId: Int = -1,
        val consolidationId: Int = -1,
        val referenceId: String = "",
        val trackingNumber: String = "",
        val description: String = "",
        val title: String = "",
        val category: String = "",
        var cancel: Boolean = false,
        var hasArrived: Boolean = false,
        var itemsConfirmed: Boolean = false,
        var isPickup: Boolean = false
    )

    /**
     * Position data per consolidation. Its consolidationId has no foreign key to
     * GigDetail.consolidationId, so rows on either side can exist without the other.
     */
    @Entity(
        tableName = "map_consolidation",
    )
    data class MapConsolidation(
        @PrimaryKey val consolidationId: Int = -1,
        val distance: Float = 0f,
        val bearing: Int = 0,
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
    ) {
        /**
         * Maps nullable model fields to non-null columns: a null distance becomes 0f, a null
         * bearing 0, and a null location gives 0.0 for both coordinates. toInt drops any fraction
         * of the bearing, so 271.9 is stored as 271.
         */
        constructor(consolidation: Consolidation) : this(
            consolidation.id,
            consolidation.distance ?: 0f,
            (consolidation.bearing ?: 0).toInt(),
            consolidation.location?.latitude ?: 0.0,
            consolidation.location?.longitude ?: 0.0
        )
    }

    /**
     * The signature fields here are separate columns from those in the Signature table; both
     * tables default their coordinates to -1.0.
     */
    @Entity(
        tableName = "photo_details",
        foreignKeys = [ForeignKey(
            entity = GigDetail::class,
            parentColumns = ["gigId"],
            childColumns = ["gigId"],
            onDelete = ForeignKey.CASCADE
        )]
    )
    data class PhotoDetails(
        @PrimaryKey val gigId: Int = -1,
        val imageSource: String = "",
        val imageLatitude: Double = -1.0,
        val imageLongitude: Double = -1.0,
        val filePath: String = "",
        val url: String = "",
        var signatureImageLatitude: Double = -1.0,
        var signatureImageLongitude: Double = -1.0,
        var signatureBase64: String = "",
    )


    @Entity(
        tableName = "signature_photo",
        foreignKeys = [ForeignKey(
            entity = GigDetail::class,
            parentColumns = ["gigId"],
            childColumns = ["gigId"],
            onDelete = ForeignKey.CASCADE
        )]
    )
    data class Signature(
        @PrimaryKey val gigId: Int = -1,
        var signatureImageLatitude: Double = -1.0,
        var signatureImageLongitude: Double = -1.0,
        var signatureBase64: String = "",
        var signatureName: String = ""
    )

    /**
     * Inserting a row needs a GigDetail with the same gigId, and deleting that parent removes this
     * row through the cascade.
     */
    @Entity(tableName = "id_scanned",
        foreignKeys = [ForeignKey(
            entity = GigDetail::class,
            parentColumns = ["gigId"],
            childColumns = ["gigId"],
            onDelete = ForeignKey.CASCADE
        )])
    data class IdScanned(
        @PrimaryKey val gigId: Int = -1,
        val recipientIdName: String = "",
        val birthDate: String = "",
        val idType: String = "",
        val scanMethod: String = ""
    )


    @Entity(tableName = "barcodes",
        foreignKeys = [ForeignKey(
            entity = GigDetail::class,
            parentColumns = ["gigId"],
            childColumns = ["gigId"],
            onDelete = ForeignKey.CASCADE
        )])
    /**
     * Each of the four lists is a single text column defaulting to "[]", so callers encode and
     * decode the lists themselves.
     */
    data class Barcodes(
        @PrimaryKey val gigId: Int = -1,
        val missing: String = "[]",
        val entered: String = "[]",
        val scanned: String = "[]",
        val skipped: String = "[]",
    )

    /**
     * The receipt amount is stored as text, so this layer does no numeric parsing.
     */
    @Entity(tableName = "receipt_photo",
        foreignKeys = [ForeignKey(
            entity = GigDetail::class,
            parentColumns = ["gigId"],
            childColumns = ["gigId"],
            onDelete = ForeignKey.CASCADE
        )])
    data class ReceiptPhoto(
        @PrimaryKey val gigId: Int = -1,
        val receiptAmount: String = "",
        val urlPath: String = "",
        val receiptImageSource: String = "",
        val receiptImageLatitude: Double = -1.0,
        val receiptImageLongitude: Double = -1.0,
        val receiptName: String = "",
    )

    @Entity(tableName = "support",
        foreignKeys = [ForeignKey(
            entity = GigDetail::class,
            parentColumns = ["gigId"],
            childColumns = ["gigId"],
            onDelete = ForeignKey.CASCADE
        )])
    data class Support(
        @PrimaryKey val gigId: Int = -1,
        val senderSupportContacted: String = "",
        val senderSupportName: String = "",
        val additionalInfoReturn: String = "",
        val scanMethod: String = "",
        val idType: String = "",
    )

    @Entity(tableName = "delivery_rating",
        foreignKeys = [ForeignKey(
            entity = GigDetail::class,
            parentColumns = ["gigId"],
            childColumns = ["gigId"],
            onDelete = ForeignKey.CASCADE
        )])
    /**
     * rating defaults to -1 rather than 0, so a default row differs from one holding a zero
     * rating.
     */
    data class DeliveryRating(
        @PrimaryKey val gigId: Int = -1,
        val rating: Int = -1,
        val reviewNotes: String = ""
    )

    /**
     * Shares the column names recipientIdName and birthDate with IdScanned, but the two tables are
     * separate and nothing here keeps them in step.
     */
    @Entity(tableName = "recipient",
        foreignKeys = [ForeignKey(
            entity = GigDetail::class,
            parentColumns = ["gigId"],
            childColumns = ["gigId"],
            onDelete = ForeignKey.CASCADE
        )])
    data class Recipient(
        @PrimaryKey val gigId: Int = -1,
        val recipientName: String = "",
        val recipientContacted: String = "",
        val recipientIdName: String = "",
        val recipientAuthorized: String = "",
        val birthDate: String = "",
    )

    @Entity(tableName = "delivery_notes",
        foreignKeys = [ForeignKey(
            entity = GigDetail::class,
            parentColumns = ["gigId"],
            childColumns = ["gigId"],
            onDelete = ForeignKey.CASCADE
        )])
    data class DeliveryNotes(
        @PrimaryKey val gigId: Int = -1,
        val deliveryNotes: String = "",
        val deliveryCode: String = "",
        val deliveryCodeDisplay: String = ""
    )

    @Entity(tableName = "amazon",
        foreignKeys = [ForeignKey(
            entity = GigDetail::class,
            parentColumns = ["gigId"],
            childColumns = ["gigId"],
            onDelete = ForeignKey.CASCADE
        )])
    /**
     * All fields are var, so pickup-attempt details can be set on an existing instance before it
     * is written.
     */
    data class Amazon(
        @PrimaryKey val gigId: Int = -1,
        var pickupAttempted: Boolean = false,
        var pickupAttemptedCod: String = "",
        var pickupAttemptedComment: String = ""
    )
}
