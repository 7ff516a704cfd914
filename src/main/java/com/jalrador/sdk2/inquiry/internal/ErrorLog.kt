/*
 * Moshi-serialized wrapper that carries collected log text as an error report's cause.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ErrorLog(val info: String?)
