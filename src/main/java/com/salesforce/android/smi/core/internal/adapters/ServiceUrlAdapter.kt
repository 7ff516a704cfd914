package com.salesforce.android.smi.core.internal.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.URL

/**
 * Adapter for parsing service url json to [URL]
 */
internal class ServiceUrlAdapter {
    /**
     * URL throws MalformedURLException on a bad string, failing the parse.
     */
    @FromJson
    fun fromJson(url: String) = URL(url)
    @ToJson
    fun toJson(url: URL): String = url.toString()
}
