/*
 * Deletes every stop data row, as removeAllStopData does, without its log line.
 */
package com.talrador.drive.android.data.local


suspend fun TalradorRoomRepository.removeDebugData() {
    database.stopDataDao().deleteAll()
}
