/*
 * A gig's photo record: the stored path of each photo spot, the photo flags of the stop and the image
 * quality check's answer for the uploaded image (imageId), the local paths of the pickup and drop-off photos
 * waiting for upload, the uploaded photo's remote URL and the stored photo's file path and URI. Its gig's row must be stored first.
 */
package unnamed

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(tableName = "gig_photo_details",
    foreignKeys = [ForeignKey(entity = GigRoom::class, parentColumns = ["gigId"], childColumns = ["gigId"], onDelete = ForeignKey.CASCADE)])
data class GigPhotoDetails(
    @PrimaryKey
    val gigId: Int,
    val imageId: String = "",
    val frontDoor: String = "",
    val insideDelivery: String = "",
    val backDoor: String = "",
    val scale: String = "",
    val gate: String = "",
    val garage: String = "",
    val map: String = "",
    val closeup: String = "",
    val hasMultiplePhotos: Boolean = false,
    val hasProperContainer: Boolean = false,
    val hasAlcoholInOrder: Boolean = false,
    val photoTaken: Boolean = false,
    val parentOrderPhotoUploaded: Boolean = false,
    val status: String = "",
    val validationTitle: String = "",
    val validationMessage: String = "",
    val prePickupPhotoPath: String? = null,
    val postDropOffPhotoPath: String? = null,
    val remoteUrl: String? = null,
    val primaryPath: String = "",
    val secondaryPath: String = "",
    val path: String? = null,
    val uri: String? = null,
)
