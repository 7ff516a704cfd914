/*
 * Deletes every map_consolidation row whose consolidationId is not in the given list (the DAO's query
 * sizes its NOT IN clause to the list).
 */
package com.talrador.drive.android.data.local

import com.talrador.drive.android.data.model.Consolidation

suspend fun TalradorRoomRepository.removeExcessMapConsolidations(consolidations: List<Consolidation>) {
    // Removes all the consolidations that are not within the given consolidation list.
    val consolidationIds: List<Int> = consolidations.map { it.id }
    database.mapConsolidationDao().deleteAllExcept(consolidationIds)
}
