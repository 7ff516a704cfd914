/*
 * Copies a map into a sorted map whose key lookups ignore letter case.
 */
package com.salesforce.android.smi.core.internal.util

import java.util.TreeMap

fun Map<String, Any?>.toCaseInsensitiveTreeMap(): TreeMap<String, Any?> {
    // Keys that differ only in case merge into one entry that holds the last value iterated.
    return TreeMap<String, Any?>(String.CASE_INSENSITIVE_ORDER).also { it.putAll(this) }
}
