package com.salesforce.android.smi.core

import android.content.Context
import com.salesforce.android.smi.core.internal.RemoteCoreClient
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

/**
 * The app's entry into the messaging core: one per configuration.
 */
interface CoreClient {

    fun registerHiddenPreChatValuesProvider(preChatValuesProvider: PreChatValuesProvider)

    fun conversationClient(conversationId: UUID): ConversationClient

    /** Starts reading the service's events in [scope]. */
    fun start(scope: CoroutineScope)

    fun stop()

    fun interface Factory {
        fun create(context: Context, configuration: CoreConfiguration): CoreClient
    }

    companion object {
        /** The same configuration gives the same client. */
        val factory: Factory = Factory { context, configuration ->
            RemoteCoreClient.getForArg(context.applicationContext to configuration)
        }
    }
}
