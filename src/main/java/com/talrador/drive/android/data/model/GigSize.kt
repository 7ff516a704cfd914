/*
 * Lists the size classes, each read and written as the lowercase snake_case name given by
 * @SerialName.
 */
package com.talrador.drive.android.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GigSize : java.io.Serializable {
    @SerialName("huge")
    HUGE,
    @SerialName("extra_large")
    EXTRA_LARGE,
    @SerialName("large")
    LARGE,
    @SerialName("medium")
    MEDIUM,
    @SerialName("small")
    SMALL
}
