/*
 * Holds stateless helpers for instant pay. One turns an ISO-8601 creation instant into a local
 * clock time with a zone abbreviation. Another ranks eligibility from completed gig and active day
 * counts, and a third checks whether an account's status reads verified. Since nothing is stored,
 * callers such as the repository can use them in any order.
 */
package com.talrador.drive.android.app.data.repositories

import com.talrador.drive.android.app.data.model.InstantPayAccount
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

object InstantPayHelper {

    enum class EligibilitySteps {
        DELIVERED_FIVE_GIGS,
        SEVEN_DAYS_SINCE_FIRST_GIG,
        FIVE_SEVEN_COMPLETE,
        NONE,
    }

    /**
     * Returns an empty string for unparseable input; otherwise it renders the instant in the
     * device zone as a 12-hour time followed by the short English zone name.
     */
    fun formatCreated(created: String): String {
        // Parse the ISO 8601 instant
        val instant: Instant? = try {
            Instant.parse(created)
        } catch (e: Exception) {
            null
        }

        // Handle invalid input
        if (instant == null) {
            return ""
        }

        // Convert to device timezone
        val zoned = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())

        // Format time and timezone abbreviation
        val formatter = DateTimeFormatter.ofPattern("h:mm a")
        return zoned.format(formatter) + " " + zoned.zone.getDisplayName(
            TextStyle.SHORT,
            Locale.ENGLISH
        )
    }

    /**
     * The combined check runs first, so 7 days and 3 gigs gives SEVEN_DAYS_SINCE_FIRST_GIG, while
     * 2 days and 5 gigs gives DELIVERED_FIVE_GIGS.
     */
    fun deriveEligibilitySteps(completedGigs: Int, daysActive: Int): EligibilitySteps {
        if (daysActive >= 7 && completedGigs >= 5) {
            return EligibilitySteps.FIVE_SEVEN_COMPLETE
        }
        if (daysActive >= 7) {
            return EligibilitySteps.SEVEN_DAYS_SINCE_FIRST_GIG
        }
        if (completedGigs >= 5) {
            return EligibilitySteps.DELIVERED_FIVE_GIGS
        }
        return EligibilitySteps.NONE
    }

    fun isVerified(account: InstantPayAccount?): Boolean {
        // A null account or status makes the safe call yield null, and nullable equals against a
        // non-null string is false, so only a case-insensitive match returns true.
        return account?.status.equals("verified", ignoreCase = true)
    }
}
