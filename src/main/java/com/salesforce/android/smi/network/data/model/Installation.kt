package com.salesforce.android.smi.network.data.model

import android.content.Context
import com.salesforce.android.smi.core.internal.RemoteCoreClient

/**
 * This app's install of the messaging client: the app's visible name ([appName]), the phone
 * ([deviceInfo]) and the client's versions ([sdk]), as the core's requests describe them.
 */
internal class Installation(context: Context) {
    val appName: String = context.applicationInfo.loadLabel(context.packageManager).toString()
    val deviceInfo: DeviceInfo = DeviceInfo(context)
    val sdk: Sdk = Sdk(RemoteCoreClient.CAPABILITIES_VERSION, RemoteCoreClient.CLIENT_VERSION)

    /** The versions of the client's capabilities and of the client itself. */
    class Sdk(val capabilitiesVersion: String, val clientVersion: String)
}
