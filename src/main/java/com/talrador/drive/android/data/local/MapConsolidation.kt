/*
 * A consolidation shown on the map: its distance and bearing from the driver and its position.
 */
package com.talrador.drive.android.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "map_consolidation")
data class MapConsolidation(
    @PrimaryKey
    val consolidationId: Int,
    val distance: Float,
    val bearing: Int,
    val latitude: Double,
    val longitude: Double,
)
