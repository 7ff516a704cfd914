/*
 * A gig's recipient as stored on the phone.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recipient")
data class RecipientEntity(
    @PrimaryKey
    val gigId: Int,
    val name: String? = null,
)
