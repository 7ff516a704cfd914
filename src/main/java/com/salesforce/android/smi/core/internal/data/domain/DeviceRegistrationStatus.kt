/*
 * Names the two device registration states, each carrying an integer value: Unregistered is 0 and
 * Registered is 1.
 */
package com.salesforce.android.smi.core.internal.data.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal enum class DeviceRegistrationStatus(val value: Int) {
    Unregistered(0),
    Registered(1);

    companion object {
        private val values = values()
    }
}
