package com.talrador.drive.android.app.data.repositories

/**
 * The states BarcodeScannerRepository emits on stateEvents while labels are scanned, and the
 * scanner screens and StateCollector react to.
 */
sealed class OrderState {
    /** One shipping label, already scanned before this session. */
    data class Label(val label: ShippingLabel) : OrderState()

    /** One shipping label scanned now. */
    data class LabelScanned(val label: ShippingLabel) : OrderState()

    object OtherGigFound : OrderState()
    object NoOtherGig : OrderState()
    object Completed : OrderState()
    object CompletedWithLabelSet : OrderState()
    object Verified : OrderState()
    object Done : OrderState()
    object Loading : OrderState()
    object Retrying : OrderState()
    object Failed : OrderState()
    object Idle : OrderState()
}
