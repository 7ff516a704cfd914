/*
 * Calls shouldCompleteButton with the current stopDetail, which may be null.
 */
package com.talrador.drive.android.app.views.activeroute

private suspend fun ActiveRouteView.signatureAdded() {
    shouldCompleteButton(stopDetail)
}
