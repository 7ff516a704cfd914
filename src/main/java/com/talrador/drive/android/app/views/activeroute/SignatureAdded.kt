/*
 * Calls shouldCompleteButton once a signature is added; the card reads its own current stopDetail.
 */
package com.talrador.drive.android.app.views.activeroute

import com.talrador.drive.android.app.views.ActiveRouteView

private suspend fun ActiveRouteView.signatureAdded() {
    shouldCompleteButton()
}
