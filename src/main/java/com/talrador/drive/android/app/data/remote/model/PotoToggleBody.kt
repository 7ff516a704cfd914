/*
 * Request body naming a setting and its value as strings, defaulting to auto_assign_consolidations
 * with "true"; var lets callers change either.
 */
package com.talrador.drive.android.app.data.remote.model

import java.io.Serializable
import kotlinx.serialization.Serializable as KotlinxSerializable

@KotlinxSerializable
data class PotoToggleBody(
    var setting: String = "auto_assign_consolidations",
    var value: String = "true"
) : Serializable
