/*
 * Enumerates client names, each paired with the string that identifies it.
 */
package com.salesforce.android.smi.core

/**
 * Defines the client names.
 */
enum class ClientName(val value: String) {
    MOBILE_IN_APP_SDK("Mobile_InAppSDK"),
    MOBILE_AGENTFORCE_SDK("Mobile_AgentforceSDK")
}
