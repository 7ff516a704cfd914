/*
 * A barcode of one gig as the scanner and the manual entry find it: the code, its kind, the gig's
 * title and address, the gig id and stop index, and whether it is the gig's pickup side.
 */
package unnamed

data class GigBarcodeInfo(
    val barcode: String,
    val barcodeType: String,
    val title: String,
    val address: String,
    val gigId: Int,
    val stopIndex: Int,
    val isPickup: Boolean,
)
