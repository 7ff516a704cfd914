/*
 * Enables the complete button only when the remaining-stop check passes, and in that case hides
 * the warning text and icon and clears the icon's listener.
 */
package com.talrador.drive.android.app.views

import android.view.View

private suspend fun ActiveRouteView.updateCompleteButton() {
    val remainingStops = this.completeConditionsMetLogging()
    val completable = remainingStops.isComplete()
    binding.completeButton.isEnabled = completable

    // When the check fails, the warning views keep their current state.
    if (completable) {
        binding.completeWarningText.visibility = View.GONE
        binding.completeWarningIcon.visibility = View.GONE
        binding.completeWarningIcon.setOnClickListener(null)
    }
}
