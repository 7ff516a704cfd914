/*
 * Suspending wrapper that passes the recipient name and type unchanged to showConfirmHandoffSheet.
 */
package com.talrador.drive.android.app.views.activeroute

import com.talrador.drive.android.app.views.handoffconfirmation.ConfirmHandoffRecipientType

private suspend fun ActiveRouteView.showConfirmHandoffBottomSheet(
    recipientName: String,
    recipientType: ConfirmHandoffRecipientType
) {
    showConfirmHandoffSheet(recipientName, recipientType)
}
