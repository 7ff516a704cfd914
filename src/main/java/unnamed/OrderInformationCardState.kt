/*
 * The order card over the scanner: shown with the gig barcode the scan found, hidden otherwise.
 */
package unnamed

data class OrderInformationCardState(val isVisible: Boolean = false, val barcodeInfo: GigBarcodeInfo? = null)
