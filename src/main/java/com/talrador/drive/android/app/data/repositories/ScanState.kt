/*
 * Holds the scan state for one gig in four variants that share the gig id, scan type and related
 * barcode states, each adding the fields of its own scan kind.
 */
package com.talrador.drive.android.app.data.repositories

sealed class ScanState {
    abstract val gigId: Int
    abstract val scanType: ScanType
    abstract val gigRelatedBarcodes: List<GigBarcodesStates>

    data class MailInnovationsState(
        override val gigId: Int,
        override val scanType: ScanType,
        override val gigRelatedBarcodes: List<GigBarcodesStates>,
        val identifier: String,
        val numOfOrders: Int
    ): ScanState()

    /**
     * Only this variant has defaults, so it can be built from just a gig id and scan type, and it
     * starts as a pick-up with no photo required.
     */
    data class NormalState(
        override val gigId: Int,
        override val scanType: ScanType,
        override val gigRelatedBarcodes: List<GigBarcodesStates> = emptyList(),
        var orderNumber: String = "",
        var recipientName: String = "",
        var isPickUp: Boolean = true,
        var photoRequired: Boolean = false
    ) : ScanState()

    /**
     * Its var fields can change after it is built, and equality and hashCode follow their current
     * values.
     */
    data class AmazonState(
        override val gigId: Int,
        override val scanType: ScanType,
        override val gigRelatedBarcodes: List<GigBarcodesStates>,
        var recipientName: String,
        var address: String,
        val barcode: String
    ) : ScanState()

    data class AmazonLabelState(
        override val gigId: Int,
        override val scanType: ScanType,
        override val gigRelatedBarcodes: List<GigBarcodesStates>,
        val barcode: String,
        val recipient: String
    ) : ScanState()
}
