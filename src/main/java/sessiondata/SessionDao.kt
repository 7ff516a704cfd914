package sessiondata

import androidx.room.Dao

/**
 * The core database's DAO of sessions (`CoreDatabase`); no caller reads through it yet, so it declares
 * no query.
 */
@Dao
internal abstract class SessionDao
