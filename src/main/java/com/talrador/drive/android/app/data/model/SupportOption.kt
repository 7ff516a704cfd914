/*
 * Pairs a string value with a name, serializable by kotlinx.serialization and by Java
 * serialization.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SupportOption(
    var value: String,
    var name: String
) : java.io.Serializable
