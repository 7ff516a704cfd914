/*
 * Converts an MRZ or PDF417 field result into a RawExtraction tagged "mrz" or "pdf417", keeping
 * the result's text as its raw value.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.jalrador.sdk2.camera.IdFieldResult

fun IdFieldResult.toRawExtraction(): RawExtraction {
    return when (this) {
        is IdFieldResult.Mrz -> RawExtraction(
            type = "mrz",
            rawValue = text,
        )
        is IdFieldResult.Pdf417 -> RawExtraction(
            type = "pdf417",
            rawValue = text,
        )
    }
}
