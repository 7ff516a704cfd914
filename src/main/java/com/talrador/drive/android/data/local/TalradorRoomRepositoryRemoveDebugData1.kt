/*
 * Runs the same StatementBlock(2) as removeAllStopData, without its log line.
 */
package com.talrador.drive.android.data.local

import androidx.room.util.performSuspending
import unnamed.StatementBlock

suspend fun TalradorRoomRepository.removeDebugData() {
    performSuspending(database.gigDao().db, false, true, StatementBlock(2))
}
