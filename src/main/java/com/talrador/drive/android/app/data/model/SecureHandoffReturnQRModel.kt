/*
 * Maps a kotlinx-serialized payload's snake_case keys onto a transaction type, one profile id and
 * a list of consolidation ids, and is also java.io.Serializable.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SecureHandoffReturnQRModel(
    @SerialName("transaction_type")
    val secureReturn: String,
    @SerialName("profile_id")
    val profileId: Int,
    @SerialName("consolidation_ids")
    val consolidationId: List<Int>
): java.io.Serializable
