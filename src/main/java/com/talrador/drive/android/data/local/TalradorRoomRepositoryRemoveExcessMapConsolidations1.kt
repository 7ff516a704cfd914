/*
 * Deletes every map_consolidation row whose consolidationId is not in the given list, building the
 * NOT IN clause at runtime to fit the list size.
 */
package com.talrador.drive.android.data.local

import androidx.room.util.performSuspending
import com.talrador.drive.android.data.model.Consolidation
import unnamed.SqlArgsBlock
import unnamed.SqlPlaceholders

suspend fun TalradorRoomRepository.removeExcessMapConsolidations(consolidations: List<Consolidation>) {
    // Removes all the consolidations that are not within the given consolidation list.
    val consolidationIds: List<Int> = consolidations.map { it.id }
    val mapConsolidationDao = database.mapConsolidationDao()
    val builder = StringBuilder()
    builder.append("DELETE FROM map_consolidation WHERE consolidationId NOT IN (")
    // The placeholder count follows the list, so two consolidations give two slots that
    // SqlArgsBlock fills with their ids.
    SqlPlaceholders.append(consolidationIds.size, builder)
    val sql = builder.append(")").toString()
    performSuspending(mapConsolidationDao.db, false, true, SqlArgsBlock(sql, consolidationIds, 15))
}
