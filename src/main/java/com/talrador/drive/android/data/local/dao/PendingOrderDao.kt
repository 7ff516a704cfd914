/*
 * The orders kept on the phone until they are sent.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import unnamed.PendingOrderEntity

@Dao
interface PendingOrderDao {

    @Query("SELECT * FROM pending_order")
    suspend fun getAll(): List<PendingOrderEntity>
}
