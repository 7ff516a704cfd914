/*
 * Deletes the map_consolidation rows whose consolidationId is in the given list (the DAO's query sizes
 * its IN clause to the list and binds the ids).
 */
package com.talrador.drive.android.data.local

suspend fun TalradorRoomRepository.removeSelectedConsolidations(consolidationIds: List<Int>) {
    database.mapConsolidationDao().deleteByIds(consolidationIds)
}
