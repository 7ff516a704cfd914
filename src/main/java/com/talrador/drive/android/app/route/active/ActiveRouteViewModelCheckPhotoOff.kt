/*
 * Handles a photo whose IQS status is off by passing it to handleIqsOff.
 */
package com.talrador.drive.android.app.route.active

internal suspend fun ActiveRouteViewModel.checkPhotoIqsStatusOff(photoId: String) {
    handleIqsOff(photoId)
}
