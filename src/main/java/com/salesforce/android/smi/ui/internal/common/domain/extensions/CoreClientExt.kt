/*
 * Wraps client calls as cold flows for the UI: remote configuration emitted after a Loading
 * marker, a business-hours flag for an opened timestamp, and the network indicator flow.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

internal fun CoreClient.loadRemoteConfigurationFlow() = flow {
    emit(value = Result.Loading)
    emit(
        value = retrieveRemoteConfiguration()
    )
}

// Treats missing business hours data as being within business hours.
internal fun CoreClient.isConnectedFlow(openedTimestamp: Long) = flow {
    // Only an explicit false from the business-hours check emits false.
    emit(
        value =
        retrieveBusinessHours()
            .getData()
            ?.isWithinBusinessHours(openedTimestamp) != false
    )
}

internal fun CoreClient.networkIndicatorStateFlow(scope: CoroutineScope) =
    NetworkIndicatorManager(scope, getNetworkEvents()).indicatorFlow
