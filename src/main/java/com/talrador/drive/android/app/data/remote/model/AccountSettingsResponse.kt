/*
 * Wraps a nullable list of Setting objects, where null differs from an empty list;
 * kotlinx.serialization and Java serialization can both encode it.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.Setting
import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializableAnnotation

@KSerializableAnnotation
data class AccountSettingsResponse(
    var settings: List<Setting>?
) : Serializable
