/*
 * Enumerates three connectivity states, each built with a fixed integer code.
 */
package com.salesforce.android.smi.common.internal.util

enum class NetworkConnectivityStatus(value: Int) {
    Unknown(0),
    Offline(1),
    Connected(2),
}
