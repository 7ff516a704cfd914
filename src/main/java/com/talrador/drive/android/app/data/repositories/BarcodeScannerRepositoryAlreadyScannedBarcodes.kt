/*
 * Emits every shipping label in the list, in order, as a label event on the repository's state
 * events.
 */
package com.talrador.drive.android.app.data.repositories

suspend fun alreadyScannedBarcodes(orderInformationStateList: ArrayList<ShippingLabel>, repository: BarcodeScannerRepository) {
    for (item in orderInformationStateList) {
        repository.stateEvents.emit(OrderState.Label(item))

    }
}
