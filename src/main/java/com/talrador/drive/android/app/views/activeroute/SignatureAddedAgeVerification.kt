/*
 * Sends a RecipientAgeVerification result to the view's age-verification display, then resets the
 * job field.
 */
package com.talrador.drive.android.app.views.activeroute

import unnamed.RecipientAgeVerification

/**
 * Runs the recipient age-verification step for the added signature, then
 * clears the pending age-verification job.
 */
internal suspend fun ActiveRouteView.signatureAddedAgeVerification(
    result: RecipientAgeVerification
) {
    showRecipientAgeVerification(result)
    // Reset only after the suspending display call returns, so the field stays set while it runs.
    ageVerificationJob = null
}
