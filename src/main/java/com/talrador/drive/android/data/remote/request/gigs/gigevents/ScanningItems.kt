/*
 * Holds a gig id and four optional lists of item strings (scanned, manual, missing and skipped)
 * for kotlinx and Java serialization. The setters replace a whole list after construction.
 */
package com.talrador.drive.android.data.remote.request.gigs.gigevents

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class ScanningItems(
    private var gigId: Int? = null,
    private var scannedItems: List<String>? = null,
    private var manualItems: List<String>? = null,
    private var missingItems: List<String>? = null,
    private var skippedItems: List<String>? = null,
) : Serializable {
    fun setManualItems(manualItems: List<String>?) {
        this.manualItems = manualItems
    }

    fun setMissingItems(missingItems: List<String>?) {
        this.missingItems = missingItems
    }

    fun setScannedItems(scannedItems: List<String>?) {
        this.scannedItems = scannedItems
    }

    fun setSkippedItems(skippedItems: List<String>?) {
        this.skippedItems = skippedItems
    }

    /**
     * Returns true only when all four lists are null or empty. gigId is ignored, so an object that
     * has only an id still counts as having no items.
     */
    fun getHasNoItems(): Boolean {
        return scannedItems.isNullOrEmpty()
                && manualItems.isNullOrEmpty()
                && missingItems.isNullOrEmpty()
                && skippedItems.isNullOrEmpty()
    }
}
