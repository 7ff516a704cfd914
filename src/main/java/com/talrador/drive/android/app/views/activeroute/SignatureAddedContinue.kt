/*
 * Hides the IQS photo row, then hands the current pending step to continueToNextStep.
 */
package com.talrador.drive.android.app.views.activeroute

/**
 * Hides the IQS photo row and continues to the pending step once the
 * signature has been added.
 */
internal suspend fun ActiveRouteView.signatureAddedContinue() {
    setIqsPhotoVisible(false)
    // Read after the row is hidden.
    val target = pendingStep
    continueToNextStep(target)
}
