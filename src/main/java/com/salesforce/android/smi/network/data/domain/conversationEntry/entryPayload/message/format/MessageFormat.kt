package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

/**
 * The content of a message, in one of the service's formats.
 */
interface MessageFormat
