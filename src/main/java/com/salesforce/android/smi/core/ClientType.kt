/*
 * Enumerates the two client types, visible only inside this module.
 */
package com.salesforce.android.smi.core

/**
 * Defines the type of the client.
 */
internal enum class ClientType {
    MIAW_MOBILE_V1,
    MIAW_MOBILE_V2
}
