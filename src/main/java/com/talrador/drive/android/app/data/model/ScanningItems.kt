/*
 * Groups a gig's item lists by how each item was confirmed, and kotlinx.serialization maps each
 * field to its snake_case JSON key.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as SerializableAnnotation
import java.io.Serializable

@SerializableAnnotation
data class ScanningItems(
    @SerialName("gig_id")
    var gigId: Int? = null,
    @SerialName("scan_confirmation")
    var scannedItems: List<String>? = null,
    @SerialName("manual_confirmation")
    var manualItems: List<String>? = null,
    @SerialName("missing")
    var missingItems: List<String>? = null,
    @SerialName("skipped_confirmation")
    var skippedItems: List<String>? = null
) : Serializable {
    companion object

    /**
     * True when all four lists are null or empty; gigId is not checked, so an instance holding
     * only an id still counts as empty.
     */
    fun isNullOrEmpty() =
        scannedItems.isNullOrEmpty() && manualItems.isNullOrEmpty() && missingItems.isNullOrEmpty() && skippedItems.isNullOrEmpty()

}
