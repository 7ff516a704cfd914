package com.salesforce.android.smi.network.data.model

import android.content.Context
import android.os.Build
import com.salesforce.android.smi.core.internal.RemoteCoreClient

/**
 * The phone as the messaging service knows it: the id the core keeps for it ([deviceId], the
 * same one the core's requests send) and its [platform].
 */
internal class DeviceInfo(context: Context) {
    val deviceId: String = RemoteCoreClient.deviceId(context)
    val platform: Platform = Platform()

    /** The system the app runs on: [os], its [osVersion] and the phone's model ([deviceType]). */
    class Platform(
        val os: String = "Android",
        val osVersion: String = Build.VERSION.RELEASE ?: "",
        val deviceType: String = Build.MODEL ?: "Android",
    )
}
