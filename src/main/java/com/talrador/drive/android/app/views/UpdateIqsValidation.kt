/*
 * Refreshes the action list. Before refreshing, it logs a retake-icon tap when the active action
 * view shows its subtitle and a current stop exists.
 */
package com.talrador.drive.android.app.views

import android.view.View
import kotlin.jvm.internal.Ref

private suspend fun ActiveRouteView.updateIqsValidation(didComeFromIqsIcon: Ref.BooleanRef) {
    val actionView = activeActionView
    val binding = actionView?.binding
    val subtitleText = binding?.subtitleText
    if (actionView == null || subtitleText == null || subtitleText.visibility != View.VISIBLE) {
        refreshActions(null, didComeFromIqsIcon.element)
        return
    }

    // The flag is set through the shared Ref so the caller sees it, and it stays true even if no
    // stop is current.
    didComeFromIqsIcon.element = true

    val stopDetail = currentStopDetail ?: run {
        refreshActions(null, didComeFromIqsIcon.element)
        return
    }

    // Without a stored IQS photo, the reason is logged as an empty title.
    val iqsTitle: String = presenter.roomRepository.getIqsPhoto(stopDetail.gig.id)?.iqsValidationTitle ?: ""
    performGigAnalytics.logTapRetakeIcon(
        consolidationId = stopDetail.gig.consolidationId,
        gigId = stopDetail.gig.id, reason = iqsTitle,
    )

    refreshActions(null, didComeFromIqsIcon.element)
}
