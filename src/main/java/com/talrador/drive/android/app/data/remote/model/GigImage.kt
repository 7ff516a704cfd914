/*
 * Image record decoded by kotlinx.serialization; only index is optional, and it defaults to null
 * when absent.
 */
package com.talrador.drive.android.app.data.remote.model

import java.io.Serializable as JavaSerializable
import kotlinx.serialization.Serializable

@Serializable
data class GigImage(
    val id: Int,
    val type: String,
    val location: String,
    val index: Int? = null
) : JavaSerializable
