/*
 * Builds the UI state for one stop's complete-stop button. Seven checks against localStore and
 * gigDetailsSource, plus whether IQS polling is idle and the stop's parameters, fill a
 * CompleteStopRequirements. Its canComplete result enables the button, and the kind of stop picks
 * the label.
 */
package com.talrador.drive.android.app.route.active

import com.talrador.drive.android.app.utils.StopCompletionChecker
import com.talrador.drive.android.app.views.activeroute.CompleteStopButtonLabel
import com.talrador.drive.android.data.model.StopDetail
import unnamed.CompleteStopRequirements
import unnamed.CompleteStopUiState

internal suspend fun ActiveRouteViewModel.buildCompleteStopUiState(
    stopDetail: StopDetail?,
    isIqsPollingActive: Boolean,
): CompleteStopUiState {
    // With no stop, the default state is returned and none of the checks run.
    if (stopDetail == null) return CompleteStopUiState()

    val hasConfirmedNfc = StopCompletionChecker.hasConfirmedNfc(stopDetail, localStore)
    val hasPendingNfc = StopCompletionChecker.hasPendingNfc(stopDetail, localStore)
    val hasConfirmedPhoto = StopCompletionChecker.hasConfirmedPhoto(gigDetailsSource, localStore, stopDetail)
    val hasPendingReturnPhoto =
        StopCompletionChecker.hasPendingReturnPhoto(gigDetailsSource, localStore, stopDetail)
    val hasAttemptedNfcAuthorization =
        StopCompletionChecker.hasAttemptedNfcAuthorization(gigDetailsSource, localStore, stopDetail)
    val hasConfirmedFailedAttempt =
        StopCompletionChecker.hasConfirmedFailedAttempt(stopDetail, localStore)
    val hasConfirmedSignature =
        StopCompletionChecker.hasConfirmedSignature(gigDetailsSource, localStore, stopDetail)

    // Arguments are positional, so their order must match the CompleteStopRequirements
    // constructor; the eighth is true only when IQS polling is not active.
    val state = CompleteStopRequirements(
        hasConfirmedNfc,
        hasPendingNfc,
        hasConfirmedPhoto,
        hasPendingReturnPhoto,
        hasAttemptedNfcAuthorization,
        hasConfirmedFailedAttempt,
        hasConfirmedSignature,
        !isIqsPollingActive,
        stopDetail.stopParameters(),
    )

    // Pickup is tested first, so a stop that is both pickup and return gets COMPLETE_PICKUP; a
    // stop that is neither pickup nor return falls back to delivery.
    val buttonLabel = when {
        stopDetail.isPickup() -> CompleteStopButtonLabel.COMPLETE_PICKUP
        (stopDetail.isReturn() || stopDetail.isReturnAttempt()) -> CompleteStopButtonLabel.COMPLETE_RETURN
        else -> CompleteStopButtonLabel.COMPLETE_DELIVERY
    }

    return CompleteStopUiState(
        buttonLabel = buttonLabel,
        isEnabled = state.canComplete(),
        state = state,
    )
}
