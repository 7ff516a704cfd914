package com.salesforce.android.smi.ui.internal

import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIClientFactory
import com.salesforce.android.smi.ui.UIConfiguration

/**
 * Factory to get or create an [InternalUIClient]. Multiple calls with the same [UIConfiguration] will
 * return the same instance of the client.
 */
internal object InternalUIClientFactory :
    SingletonHolder<UIClient, UIConfiguration>({ InternalUIClient.createClient(it) }, argPredicate = { configuration, newArg ->
        configuration != newArg
    }),
    UIClientFactory {

    // Calls are serialized here. The holder compares configurations with equals, so equal
    // configurations count as the same argument.
    @Synchronized
    override fun create(configuration: UIConfiguration): UIClient = getForArg(configuration)
}
