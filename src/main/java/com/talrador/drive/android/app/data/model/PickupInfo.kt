/*
 * Label and value text pair, serializable through both kotlinx.serialization and Java
 * serialization.
 */
package com.talrador.drive.android.app.data.model

import java.io.Serializable

@kotlinx.serialization.Serializable
data class PickupInfo(
    val label: String,
    val value: String
) : Serializable
