/*
 * A message kept on the phone for the driver's feedback chat, with its type (MessageType's name) and
 * status ("submitted" once the feedback was sent).
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "messages")
data class FeedbackMessageEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val messageType: String,
    val status: String = "",
)
