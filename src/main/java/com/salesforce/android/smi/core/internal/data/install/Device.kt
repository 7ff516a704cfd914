package com.salesforce.android.smi.core.internal.data.install

import android.content.Context
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.core.internal.RemoteCoreClient

/**
 * The phone as the core's storage knows it: the id the core keeps for it (the one its requests
 * send) names the core's database file and is the target the databases' keys are made for.
 */
internal class Device private constructor(context: Context) {
    private val deviceId: String = RemoteCoreClient.deviceId(context)

    /** The core database's file name; the core's other databases prefix it. */
    fun getDatabaseName(): String = "smi-$deviceId.db"

    /** What the database keys are made for: this phone's id. */
    fun getEncryptionTarget(): String = deviceId

    companion object : SingletonHolder<Device, Context>(::Device)
}
