/*
 * Picks whether uploadingViewProgress returns at once or steps through its timed delivery checks.
 */
package com.talrador.drive.android.app.views.activeroute.components

enum class IqsProgressFeedbackMode {
    UPLOAD_ONLY,
    DELIVERY_CHECKS
}
