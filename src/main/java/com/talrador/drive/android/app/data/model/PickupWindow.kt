/*
 * Start and end stay mutable, unparsed strings with no format check; serializable through kotlinx
 * and Java serialization.
 */
package com.talrador.drive.android.app.data.model

import java.io.Serializable

@kotlinx.serialization.Serializable
data class PickupWindow (
    var start: String,
    var end: String
): Serializable
