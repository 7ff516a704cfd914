/*
 * Stores each listed consolidation as a MapConsolidation row through separate DAO inserts, with no
 * enclosing transaction.
 */
package com.talrador.drive.android.data.local

import com.talrador.drive.android.data.model.Consolidation

internal suspend fun TalradorRoomRepository.storeListedMapConsolidationsLoop(consolidations: List<Consolidation>) {
    for (consolidation in consolidations) {
        database.mapConsolidationDao().insert(MapConsolidation(
            consolidationId = consolidation.id,
            distance = consolidation.distance ?: 0f,
            bearing = consolidation.bearing ?: 0,
            latitude = consolidation.location?.latitude ?: 0.0,
            longitude = consolidation.location?.longitude ?: 0.0,
        ))
    }
}
