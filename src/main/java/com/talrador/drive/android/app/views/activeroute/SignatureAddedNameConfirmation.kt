/*
 * Passes the typed name and recipient type to the view's signature-name display, then resets the
 * signature job.
 */
package com.talrador.drive.android.app.views.activeroute

import com.talrador.drive.android.app.views.ActiveRouteView
import com.talrador.drive.android.app.views.handoffconfirmation.ConfirmHandoffRecipientType

/**
 * Shows the signer's name and recipient type for the added signature, then
 * clears the pending signature job.
 */
internal suspend fun ActiveRouteView.signatureAddedNameConfirmation(
    typedName: String,
    recipientType: ConfirmHandoffRecipientType
) {
    showSignatureName(typedName, recipientType)
    // Runs after showSignatureName returns, so signatureJob stays set throughout the suspending
    // display.
    signatureJob = null
}
