/*
 * Lists the device registration states, each with an integer code: Unregistered is 0 and
 * Registered is 1.
 */
package com.salesforce.android.smi.network.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DeviceRegistrationStatus(val value: Int) {
    Unregistered(0),
    Registered(1);

    companion object {
        // Cached list of all statuses
        private val values = entries
    }
}
