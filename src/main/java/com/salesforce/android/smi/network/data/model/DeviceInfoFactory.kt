/*
 * Supplies a new DeviceInfo for a given Context wherever a (Context) -> DeviceInfo function is
 * expected.
 */
package com.salesforce.android.smi.network.data.model

import android.content.Context

internal object DeviceInfoFactory : (Context) -> DeviceInfo {
    override fun invoke(context: Context): DeviceInfo {
        return DeviceInfo(context)
    }
}
