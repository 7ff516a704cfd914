package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import entity.DatabaseAuthorizationToken
import update.LastEventIdUpdate

/**
 * Room DAO of the stored access tokens, one row per kind of session (keyed by isAuthenticated).
 */
@Dao
internal abstract class AuthorizationDao : UpsertBaseDao<DatabaseAuthorizationToken>() {

    /** The token stored for the kind of session, or null when none is. */
    @Query("SELECT * FROM DatabaseAuthorizationToken WHERE isAuthenticated = :isAuthenticated")
    abstract suspend fun getByAuthenticated(isAuthenticated: Boolean): DatabaseAuthorizationToken?

    /** Sets the last event id of that session's row; the number of rows changed. */
    @Update(entity = DatabaseAuthorizationToken::class)
    abstract suspend fun updateLastEventId(update: LastEventIdUpdate): Int
}
