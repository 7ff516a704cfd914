/*
 * Returns scanning to idle and swaps the order card state for a fresh default one.
 */
package com.talrador.drive.android.app.photo.barcode

import unnamed.OrderInformationCardState
import unnamed.ScanStatus

internal fun BarcodeViewModel.closeOrderInformationCard() {
    setScanStatus(ScanStatus.Idle)
    orderInfoCardState.value = OrderInformationCardState()
}
