/*
 * A gig's signature: who signed, for which recipient, the image (base64) and where it was taken.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "signature")
data class SignatureEntity(
    @PrimaryKey
    val gigId: Int,
    val signerName: String? = null,
    val recipientName: String? = null,
    val signatureBase64: String? = null,
    val signatureImageLatitude: Double? = null,
    val signatureImageLongitude: Double? = null,
)
