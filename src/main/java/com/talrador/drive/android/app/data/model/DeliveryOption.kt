/*
 * A name and value pair that both kotlinx.serialization and Java serialization can handle.
 */
package com.talrador.drive.android.app.data.model

import java.io.Serializable

@kotlinx.serialization.Serializable
data class DeliveryOption(
    var name: String,
    var value: String
): Serializable
