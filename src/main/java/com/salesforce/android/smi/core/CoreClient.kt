package com.salesforce.android.smi.core

import android.content.Context
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus
import com.salesforce.android.smi.core.internal.RemoteCoreClient
import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursInfo
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The app's entry into the messaging core: one per configuration.
 */
interface CoreClient {

    fun registerHiddenPreChatValuesProvider(preChatValuesProvider: PreChatValuesProvider)

    fun conversationClient(conversationId: UUID): ConversationClient

    /** The deployment's configuration (its pre-chat forms) as the service serves it now. */
    suspend fun retrieveRemoteConfiguration(): Result<RemoteConfiguration>

    /** The deployment's business hours as the service serves them now. */
    suspend fun retrieveBusinessHours(): Result<BusinessHoursInfo>

    /** Whether the device is online, now and on each change. */
    fun getNetworkEvents(): Flow<NetworkConnectivityStatus>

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

        /** How much the messaging core logs: [level] for every logger of its packages. */
        fun setLogLevel(level: Level) {
            packageLogger.level = level
        }

        private val packageLogger: Logger = Logger.getLogger("com.salesforce.android.smi")
    }
}
