/*
 * A single business-hours window, given as start and end Long timestamps.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusinessHours(val startTime: Long, val endTime: Long)
