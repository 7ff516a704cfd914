/*
 * Each category pairs with a short lowercase package name, for example NETWORK with network.
 */
package com.salesforce.android.smi.core

/**
 * Log categories that are used to identify in which module an action or event happened.
 */
public enum class LogCategory(public val packageName: String) {
    SMI(packageName = "smi"),
    COMMON(packageName = "common"),
    NETWORK(packageName = "network"),
    CORE(packageName = "core"),
    UI(packageName = "ui"),
}
