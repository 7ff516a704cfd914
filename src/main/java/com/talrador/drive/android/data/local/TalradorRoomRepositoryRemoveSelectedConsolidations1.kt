/*
 * Deletes the map_consolidation rows whose consolidationId is in the given list, sizing the IN
 * clause to the list and binding the ids through SqlIdsBlock.
 */
package com.talrador.drive.android.data.local

import androidx.room.util.performSuspending
import unnamed.SqlIdsBlock
import unnamed.SqlPlaceholders

suspend fun TalradorRoomRepository.removeSelectedConsolidations(consolidationIds: List<Int>) {
    val mapConsolidationDao = database.mapConsolidationDao()
    val builder = StringBuilder()
    builder.append("DELETE FROM map_consolidation WHERE consolidationId IN (")
    SqlPlaceholders.append(consolidationIds.size, builder)
    val sql = builder.append(")").toString()
    performSuspending(mapConsolidationDao.db, false, true, SqlIdsBlock(sql, 1, consolidationIds))
}
