package syncdata

import androidx.room.Dao

/**
 * The core database's DAO of pending changes (`CoreDatabase`); no caller reads through it yet, so it declares
 * no query.
 */
@Dao
internal abstract class PendingDao
