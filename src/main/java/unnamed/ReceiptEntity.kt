/*
 * A gig's receipt record: the name on the recipient's id and when the sender's support was contacted.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "receipt")
data class ReceiptEntity(
    @PrimaryKey
    val gigId: Int = 0,
    val receiptIdName: String? = null,
    val senderSupportContact: String? = null,
)
