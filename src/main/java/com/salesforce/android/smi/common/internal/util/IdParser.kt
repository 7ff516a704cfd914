package com.salesforce.android.smi.common.internal.util

import java.util.UUID

/**
 * Reads ids the service puts in paths and payloads.
 */
object IdParser {
    /** The UUID [value] names, or null when it is missing or not a UUID. */
    fun parse(value: String?): UUID? = value?.let { runCatching { UUID.fromString(it) }.getOrNull() }
}
