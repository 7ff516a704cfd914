/*
 * Restarts ETA tracking by clearing the in-progress flag before
 * executeTrackingAndCreateExpectation runs again.
 */
package com.talrador.drive.android.app.eta

suspend fun EstimatedTimeNavigationManager.resumeTracking() {
    trackingInProgress = false
    executeTrackingAndCreateExpectation()
}
