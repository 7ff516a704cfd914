/*
 * Holds a pickup window's start and end text, serializable by kotlinx and by Java.
 */
package com.talrador.drive.android.data.model

import com.talrador.drive.android.app.data.model.PickupWindow as PickupWindowSource

@kotlinx.serialization.Serializable
data class PickupWindow(
    var start: String = "",
    var end: String = "")
    : java.io.Serializable {
        /**
         * Null start or end in the source becomes an empty string.
         */
        constructor(source: PickupWindowSource): this (
            start = source.start ?: "",
            end = source.end ?: "",
        )
    }
