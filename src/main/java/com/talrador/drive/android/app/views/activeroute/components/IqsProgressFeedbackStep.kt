/*
 * Progress stages in display order; uploadingViewProgress only sets the two checking stages.
 */
package com.talrador.drive.android.app.views.activeroute.components

enum class IqsProgressFeedbackStep {
    UPLOADING,
    CHECKING_IMAGE_QUALITY,
    CHECKING_DELIVERY_LOCATION
}
