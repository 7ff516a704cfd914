/*
 * Models a stack at a location that carries both consolidation ids and full Consolidation objects,
 * read from the JSON keys consolidation_ids and consolidations.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
data class Stack(
    var id: Int,
    var location: BasicLocation,
    @SerialName("consolidation_ids")
    var consolidationIds: ArrayList<Int>,
    @SerialName("consolidations")
    var consolidation: ArrayList<Consolidation>) : java.io.Serializable
