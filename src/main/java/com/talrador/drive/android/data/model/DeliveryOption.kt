/*
 * Pairs a required name with a required value, serializable by both mechanisms.
 */
package com.talrador.drive.android.data.model

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class DeliveryOption(
    val name: String,
    val value: String
) : JavaSerializable
