/*
 * Calls handleIqsFailure for the photo only when the current IQS status is a failure state.
 */
package com.talrador.drive.android.app.route.active

import unnamed.IqsFailureState

internal suspend fun ActiveRouteViewModel.checkPhotoIqsStatusFailure(photoId: String) {
    if (iqsStatusFlow.value is IqsFailureState) {
        handleIqsFailure(photoId)
    }
}
