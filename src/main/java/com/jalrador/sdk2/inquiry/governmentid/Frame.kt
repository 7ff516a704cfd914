package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import android.webkit.MimeTypeMap
import kotlinx.parcelize.Parcelize

@Parcelize
data class Frame(
    val absoluteFilePath: String,
    val mimeType: String = MimeTypeMap.getFileExtensionFromUrl(absoluteFilePath)
        ?.let { extension ->
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        } ?: "image/*"
) : Parcelable
