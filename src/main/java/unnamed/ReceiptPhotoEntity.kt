/*
 * A gig's receipt photo: the amount, the image, where and from which source it was taken, and its image
 * quality upload.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "receipt_photo")
data class ReceiptPhotoEntity(
    @PrimaryKey
    val gigId: Int,
    val amount: String,
    val imageUrl: String,
    val capturedAt: String,
    val latitude: Double,
    val longitude: Double,
    val iqsFilePath: String,
    val iqsUrl: String,
)
