/*
 * Holds one text string as image metadata, parcelable through Android's Parcel mechanism.
 */
package com.jalrador.sdk2.camera

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageIdMetadata(
    val textOnImage: String
) : Parcelable
