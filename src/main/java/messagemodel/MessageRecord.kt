package messagemodel

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

/**
 * The message of the entry [entryId]: its type, its format (stored by its name), its text, the
 * message it replies to and why it was sent; [identifier] is the message's own id.
 */
@Entity(tableName = "DatabaseMessage")
data class MessageRecord(
    @PrimaryKey val entryId: String,
    val messageType: Message.ConversationEntryMessageType,
    val formatType: MessageFormat,
    val text: String?,
    val inReplyToMessageId: String?,
    val messageReason: MessageReason?,
    val identifier: String,
)
