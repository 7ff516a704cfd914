/*
 * Holds an optional wait-time request flag and an estimate in seconds, defaulting to false and 0
 * when omitted.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing

data class EstimatedWaitTime(
    /**
     * Whether the end user requested an estimated wait time.
     */
    val isEWTRequested: Boolean? = false,
    /**
     * The estimated wait time in seconds.
     */
    val estimatedWaitTimeInSeconds: Int? = 0
)
