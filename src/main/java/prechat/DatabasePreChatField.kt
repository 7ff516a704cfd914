package prechat

import androidx.room.Entity
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import java.util.UUID

/**
 * A pre-chat field as it is stored for the conversation [conversationId]; [choiceListId] names
 * the choice list of a choice-list field.
 */
@Entity(tableName = "DatabasePreChatField", primaryKeys = ["name", "conversationId"])
data class DatabasePreChatField(
    override val name: String,
    override val order: Int,
    override val type: PreChatFieldType,
    override val required: Boolean,
    override val maxLength: Int,
    override var userInput: String,
    override var errorType: PreChatErrorType,
    override var isHidden: Boolean,
    val conversationId: UUID,
    val choiceListId: String?,
    override val labels: PreChatLabels,
) : PreChatField
