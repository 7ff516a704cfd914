/*
 * Serializable record of four strings; none has a default, so decoding fails if any key is
 * missing.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ItemDescriptorsResponse(
    val id: String,
    val name: String,
    val description: String,
    val criteria: String
)
