/*
 * Lets Moshi carry Uri fields as plain JSON strings.
 */
package com.salesforce.android.smi.remote.internal.adapters

import android.net.Uri
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * [FromJson] and [ToJson] for [Uri]s
 *
 */
internal class URIAdapter {
    /**
     * Uri.parse does not validate its input, so malformed text still yields a Uri.
     */
    @FromJson
    fun fromJson(uri: String): Uri = Uri.parse(uri)

    @ToJson
    fun toJson(uri: Uri): String = uri.toString()
}
