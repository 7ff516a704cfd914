/*
 * Inserts one MapConsolidation from raw values, passed positionally, so their order must match the
 * constructor's.
 */
package com.talrador.drive.android.data.local

internal suspend fun TalradorRoomRepository.storeMapConsolidationBody(
    consolidationId: Int,
    distance: Float,
    bearing: Int,
    latitude: Double,
    longitude: Double
) {
    database.mapConsolidationDao().insert(MapConsolidation(consolidationId, distance, bearing, latitude, longitude))
}
