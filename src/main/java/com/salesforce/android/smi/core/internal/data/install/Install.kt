/*
 * Supplies device, OS, capability and tenant values to the device authorization, capabilities and
 * full authorization parameter interfaces. It forwards device model, OS name, OS version and
 * device ID to the Device obtained for the context, and capability values to BuildInfo. The
 * constructor resolves all three backing fields up front, so every getter only forwards. The
 * companion's getOrCreate builds an Install from a Context through that constructor.
 */
package com.salesforce.android.smi.core.internal.data.install

import buildinfo.BuildInfo
import android.content.Context
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.network.internal.api.authorization.CapabilitiesParams
import com.salesforce.android.smi.network.internal.api.authorization.DeviceAuthorizationParams
import com.salesforce.android.smi.network.internal.api.authorization.FullAuthorizationParams

internal class Install : DeviceAuthorizationParams, CapabilitiesParams, FullAuthorizationParams {

    constructor(context: Context) {
        device = Device getOrCreate context
        buildInfo = BuildInfo
        val applicationInfo = context.applicationInfo
        appName = applicationInfo.loadLabel(context.packageManager).toString()
    }

    private val device: Device
    private val buildInfo: BuildInfo
    private val appName: String

    override fun getDeviceModel() = device.getDeviceModel()
    override fun getOsName() = device.getOsName()
    override fun getCapabilities() = buildInfo.getCapabilities()
    /**
     * The tenant ID is the application's display label, loaded from the package manager at
     * construction, not a value from Device.
     */
    override fun getTenantId() = appName
    override fun getOsVersion() = device.getOsVersion()
    override fun getCapabilitiesVersion() = buildInfo.getCapabilitiesVersion()
    override fun getDeviceId() = device.getDeviceId()

    companion object : SingletonHolder<Install, Context>(::Install)
}
