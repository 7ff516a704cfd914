/*
 * Pairs the JSON action_id with its nested attributes; neither field has a default, so decoding
 * fails if either is missing.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DriverActionData(
    var attributes: DriverActionAttributes,
    // id of the action
    @SerialName("action_id")
    var actionId: String,
): java.io.Serializable
