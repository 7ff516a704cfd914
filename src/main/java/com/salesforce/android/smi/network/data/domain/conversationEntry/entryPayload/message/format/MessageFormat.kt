package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

/**
 * The content of a message, in one of the service's formats.
 */
sealed interface MessageFormat {
    /** The format's name as the service's formatType gives it (Text, Attachments, RichLink, Selections, Result …). */
    val formatType: String get() = javaClass.simpleName.removeSuffix("Format").removeSuffix("FormResponse").removeSuffix("Response").removePrefix("ChoicesResponse")
}
