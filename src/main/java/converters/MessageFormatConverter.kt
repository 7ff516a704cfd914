package converters

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

/** Stores a message format as its name, the service's formatType (Text, Attachments, QuickReplies …). */
object MessageFormatConverter {
    fun formatTypeToString(formatType: MessageFormat): String = formatType.formatType

    @JvmStatic
    fun toColumnValue(type: MessageFormat): String = formatTypeToString(type)
}
