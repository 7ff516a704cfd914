/*
 * Describes a named schedule of business-hours windows, whether it is active, and when it was
 * requested. It then answers whether a timestamp falls inside any window.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusinessHoursInfo(
    val name: String,
    val isActive: Boolean,
    val businessHours: List<BusinessHours>,
    val requestTimestamp: Long = currentTimestamp(),
) {

    /**
     * Checks if a given timestamp is within the business hours.
     *
     * @param time The timestamp to check, represented as a long value.
     * @return `true` if the given timestamp is within the business hours, `false` otherwise.
     */
    fun isWithinBusinessHours(time: Long = currentTimestamp()): Boolean {
        // An inactive schedule always answers false, whatever windows it holds.
        return if (isActive) {
            // Both bounds are inclusive. For a window of 100..200, a time of 200 gives true and
            // 201 gives false. An empty list gives false, and so does a window whose start is
            // after its end.
            businessHours.any { time in it.startTime..it.endTime }
        } else {
            false
        }
    }
}

/** The time now, in epoch milliseconds. */
private fun currentTimestamp(): Long = System.currentTimeMillis()
