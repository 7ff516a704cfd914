/*
 * Holds one scanned gig's data for the scanner view model, but equality and hashing consider only
 * the gig, order and recipient.
 */
package com.talrador.drive.android.app.data.repositories

data class BarcodeViewModelData(
    val gigId : Int,
    val scanType: ScanType,
    val scannedBarcode: String, //can be potentially unverified barcode(manual entry)
    var gigRelatedBarcodes: List<GigBarcodesStates>? = null,
    var orderNumber: String = "",
    var recipientName: String = "",
    var isPickUp: Boolean = true,
    var photoRequired: Boolean = false)
    {
        /**
         * Values with matching gigId, orderNumber and recipientName are equal even when scanType,
         * scannedBarcode or the other fields differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            return with(other as BarcodeViewModelData) {
                gigId == other.gigId &&
                orderNumber == other.orderNumber &&
                recipientName == other.recipientName
            }
        }

        /**
         * Uses only the fields equals compares, so equal values hash alike; gigId 2 contributes 62
         * before both string hashes are added.
         */
        override fun hashCode(): Int {
            return 31 * gigId +
            recipientName.hashCode() +
            orderNumber.hashCode()
        }
    }
