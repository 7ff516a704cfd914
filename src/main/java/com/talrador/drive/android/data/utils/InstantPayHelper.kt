/*
 * Enumerates the instant-pay eligibility steps, with NONE as one of the values.
 */
package com.talrador.drive.android.data.utils

class InstantPayHelper {
    enum class EligibilitySteps {
        DELIVERED_FIVE_GIGS,
        SEVEN_DAYS_SINCE_FIRST_GIG,
        FIVE_SEVEN_COMPLETE,
        NONE
    }
}
