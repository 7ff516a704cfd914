/*
 * Makes the IQS delivery photo row visible by calling setIqsPhotoVisible with true.
 */
package com.talrador.drive.android.app.views.activeroute

import com.talrador.drive.android.app.views.ActiveRouteView

/**
 * Shows the IQS delivery photo row.
 */
internal suspend fun ActiveRouteView.updateIqsDeliveryPhotoRow() {
    setIqsPhotoVisible(true)
}
