package com.talrador.drive.android.app.data.local

// Per-gig barcode state: missing / entered / scanned / skipped lists,
// each held as a string ("[]" when empty).
data class BarcodeScan(
    val gigId: Int = -1,
    val missing: String = "[]",
    val entered: String = "[]",
    val scanned: String = "[]",
    val skipped: String = "[]",
) {
    /**
     * Prints the prefix "Barcodes" instead of the class name, unlike the default data-class
     * output.
     */
    override fun toString(): String =
        "Barcodes(gigId=$gigId, missing=$missing, entered=$entered, scanned=$scanned, skipped=$skipped)"
}
