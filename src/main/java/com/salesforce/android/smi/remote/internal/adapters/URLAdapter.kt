/*
 * Lets Moshi carry URL fields as JSON strings in both directions.
 */
package com.salesforce.android.smi.remote.internal.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.MalformedURLException
import java.net.URL

/**
 * [FromJson] and [ToJson] for [java.net.URL]s
 *
 */
internal class URLAdapter {
    /**
     * Text without a known protocol, such as "www", throws MalformedURLException while parsing.
     */
    @FromJson
    @Throws(MalformedURLException::class)
    fun fromJson(url: String): URL = URL(url)

    @ToJson
    fun toJson(url: URL): String = url.toString()
}
