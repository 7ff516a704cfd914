/*
 * Advances the progress step on a timer: in DELIVERY_CHECKS mode it sets CHECKING_IMAGE_QUALITY
 * after 1.5 s and CHECKING_DELIVERY_LOCATION after 3 s; UPLOAD_ONLY returns at once, leaving the
 * step unchanged.
 */
package com.talrador.drive.android.app.views.activeroute.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun uploadingViewProgress(
    progressFeedbackMode: IqsProgressFeedbackMode,
    progressStep: MutableState<IqsProgressFeedbackStep>
) {
    if (progressFeedbackMode != IqsProgressFeedbackMode.DELIVERY_CHECKS) return
    delay(1500)
    progressStep.value = IqsProgressFeedbackStep.CHECKING_IMAGE_QUALITY
    delay(1500)
    progressStep.value = IqsProgressFeedbackStep.CHECKING_DELIVERY_LOCATION
}
