package entities

import androidx.room.Entity
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

/**
 * An option of the entry [parentId]: its [title] and [optionValue], the [type] of the message that
 * offers it (stored by its name) and its place [sortId] among the entry's options.
 */
@Entity(tableName = "DatabaseOptionItem", primaryKeys = ["optionId", "parentId"])
data class OptionItemModel(
    val optionId: String,
    val title: String?,
    val type: MessageFormat,
    val sortId: Int,
    val optionValue: String?,
    val parentId: String,
)
