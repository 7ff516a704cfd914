/*
 * A gig's recipient contact: when the recipient was contacted, whether the driver overrode the contact
 * step, and the recipient's name.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recipient_contact")
data class RecipientContactEntity(
    @PrimaryKey
    val gigId: Int = 0,
    val recipientContacted: String? = null,
    val override: Boolean = false,
    val recipientName: String? = null,
)
