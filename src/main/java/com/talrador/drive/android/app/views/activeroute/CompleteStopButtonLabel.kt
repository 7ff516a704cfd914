/*
 * Choices for the complete-stop button's label, including a confirm-attempt variant.
 */
package com.talrador.drive.android.app.views.activeroute

internal enum class CompleteStopButtonLabel {
    COMPLETE,
    COMPLETE_PICKUP,
    COMPLETE_DELIVERY,
    COMPLETE_RETURN,
    CONFIRM_ATTEMPT
}
