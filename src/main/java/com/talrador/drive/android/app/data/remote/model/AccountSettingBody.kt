/*
 * Pairs one setting name with its value; kotlinx.serialization and Java serialization can both
 * encode it.
 */
package com.talrador.drive.android.app.data.remote.model

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializableAnnotation

@KSerializableAnnotation
data class AccountSettingBody(
    var setting: String,
    var value: String
) : Serializable
