/*
 * Shows the poor-connection transition through showTransition, passing false and null.
 */
package com.talrador.drive.android.app.views.activeroute

import com.talrador.drive.android.app.views.ActiveRouteView
import com.talrador.drive.android.app.views.StopTransitionView

private suspend fun ActiveRouteView.showPoorConnectionDialog() {
    showTransition(false, StopTransitionView.Type.POOR_CONNECTION, null)
}
