/*
 * Groups consolidations at one location, keeping their ids and the consolidation objects in
 * separate mutable lists.
 */
package com.talrador.drive.android.data.model

import java.io.Serializable as JavaSerializable
import kotlinx.serialization.Serializable

@Serializable
data class Stack(
    val id: Int,
    val location: BasicLocation,
    var consolidationIds: ArrayList<Int>,
    var consolidation: ArrayList<Consolidation>
) : JavaSerializable
