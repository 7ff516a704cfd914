/*
 * A gig's confirmation state on the phone (items confirmed, pickup confirmed, pickup or delivery) and its
 * signature image: the local file and its image quality upload; its receipt photo (local) and the receipt's
 * uploaded URL; whether its delivery is confirmed.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "gig")
data class GigRoom(
    @PrimaryKey
    val gigId: Int,
    val isItemsConfirmed: Boolean = false,
    val isPickupConfirmed: Boolean = false,
    val isPickup: Boolean = false,
    val signatureFilePath: String = "",
    val iqsUrl: String = "",
    val iqsFilePath: String = "",
    val receipt: String? = null,
    val receiptUrl: String? = null,
    val isComplete: Boolean = false,
)
