/*
 * Holds a serializable image-check response with id, optional links, status and validations; a
 * null status makes isInProgress false, since the comparison ignores case.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageCheckStatusResponse(
    var id: String,
    @SerialName("s3_links")
    var s3Link: List<String>?,
    var status: String?,
    var validations: Validations?
) : java.io.Serializable {

    /** The check has no result yet. */
    val isInProgress: Boolean
        get() = status.equals("IN_PROGRESS", ignoreCase = true)
}
