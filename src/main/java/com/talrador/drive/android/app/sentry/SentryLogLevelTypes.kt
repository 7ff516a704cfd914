/*
 * Pairs each level with a message string and finds the level for a given string, comparing without
 * regard to case.
 */
package com.talrador.drive.android.app.sentry

enum class SentryLogLevelTypes(val message: String) {
    REQUIRED_CONDITIONS_NOT_MET("Gig.RequiredConditionsNotMet.Failed"),
    ETA_NOT_FOUND("Gig.EtaNotFound.Failed");

    companion object {
        /**
         * first throws NoSuchElementException when no message matches, so callers must pass a
         * known string; for example "gig.etanotfound.failed" gives ETA_NOT_FOUND.
         */
        fun ofString(string: String) = values().first {
            string.equals(it.message, ignoreCase = true)
        }
    }
}
