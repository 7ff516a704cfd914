/*
 * Pairs a BusinessHoursInfo with a separate Long timestamp.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

data class BusinessHoursResponse(
    val businessHoursInfo: BusinessHoursInfo,
    val timestamp: Long,
)
