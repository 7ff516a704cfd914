package threaddata

import androidx.room.Dao

/**
 * The core database's DAO of settings (`CoreDatabase`); no caller reads through it yet, so it declares
 * no query.
 */
@Dao
internal abstract class SettingDao
