/*
 * A gig's signature details: the URL of the uploaded signature image.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "signature_details")
data class SignatureDetailsEntity(
    @PrimaryKey
    val gigId: Int,
    val url: String? = null,
)
