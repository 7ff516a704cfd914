/*
 * Wraps a mutable barcode string, serializable by both kotlinx.serialization and Java
 * serialization.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Bag(var barcode: String) : java.io.Serializable
