/*
 * Three-level fit rating, decoded from JSON by these exact constant names.
 */
package com.talrador.drive.android.data.remote.response.consolidations

import kotlinx.serialization.Serializable

@Serializable
enum class ConsolidationFit {
    EASY_FIT,
    TIGHT_FIT,
    NOT_FIT
}
