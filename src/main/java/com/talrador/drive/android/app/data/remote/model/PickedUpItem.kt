/*
 * Holds one picked-up item for kotlinx.serialization JSON and Java serialization, mapping
 * snake_case keys to camelCase properties.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * Only id is required; absent keys decode as null.
 */
@Serializable
data class PickedUpItem(val id : Int,
                        @SerialName("reference_id")
                        val referenceId : String? = null,
                        @SerialName("picked_up_quantity")
                        val pickedUpQuantity: Int ?= null) : JavaSerializable
