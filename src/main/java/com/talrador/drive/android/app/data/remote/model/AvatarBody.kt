/*
 * Holds the img_upload value, which may be null; with no default, decoding still expects the key.
 */
package com.talrador.drive.android.app.data.remote.model

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializableAnnotation

@KSerializableAnnotation
data class AvatarBody(@SerialName("img_upload") var imageUpload: String?):Serializable
