/*
 * Holds whether an agent is available, storing a null input as false.
 */
package com.salesforce.android.smi.network.internal.dto.response.agentavailability

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AgentAvailabilityInfo(
    agentAvailable: Boolean?,
) {
    val agentAvailable = agentAvailable ?: false
}
