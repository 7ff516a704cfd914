/*
 * An additional photo taken for a gig: where it is stored, where it was taken and its image quality
 * upload. It belongs to the gig's details row (a photo whose gig details are gone cannot be stored).
 */
package unnamed

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(tableName = "additional_photo",
    foreignKeys = [ForeignKey(entity = GigDetailsEntity::class, parentColumns = ["gigId"], childColumns = ["gigId"], onDelete = ForeignKey.CASCADE)])
data class GigEntity(
    @PrimaryKey
    val gigId: Int,
    val lat: Double,
    val lng: Double,
    val imageAssetPath: String,
    val gigStopPoiId: String,
    val gigStopPrimary: String,
    val gigStopOrderNumber: String,
    val iqsAdditionalPhotoUrl: String = "",
    val additionalPhotoLocalPath: String = "",
)
