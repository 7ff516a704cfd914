/*
 * Lists the kinds of routing failure, from None to Cancelled. Each carries a string value
 * identical to its constant name; for example, SubmissionError maps to "SubmissionError".
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing

enum class RoutingFailureType(val value: String) {
    /**
     * The no failure type.
     */
    None("None"),
    /**
     * The unknown failure type.
     */
    Unknown("Unknown"),
    /**
     * The submission error failure type.
     */
    SubmissionError("SubmissionError"),
    /**
     * The routing error failure type.
     */
    RoutingError("RoutingError"),
    /**
     * The cancelled routing failure type.
     */
    Cancelled("Cancelled")
}
