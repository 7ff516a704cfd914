/*
 * Room calls these hooks when it opens the authorization database. createAllTables builds the
 * token table and records IDENTITY_HASH in room_master_table, dropAllTables removes the token
 * table, and onValidateSchema checks the table on disk against the columns declared here.
 * CREATE_TABLE and the expected columns must describe the same table, or validation fails.
 */
package com.salesforce.android.smi.core.internal.data.local

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Creates, drops and checks the authorization database's one table, DatabaseAuthorizationToken
 * (one token row per kind of session, keyed by isAuthenticated), for [database].
 */
internal class AuthorizationDatabaseOpenDelegate(
    private val database: AuthorizationDatabase,
) : RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(CREATE_TABLE)
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single hash row, even when creation runs more
        // than once.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only the token table is dropped, and room_master_table stays.
        connection.execSQL("DROP TABLE IF EXISTS `$TABLE`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    /** The table has no observers; the database's invalidation tracker is its own to start. */
    override fun onOpen(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * The expected table is built by hand. Every column is NOT NULL, isAuthenticated is primary
     * key position 1, and the defaults match CREATE_TABLE, so changing only one side makes the
     * comparison fail.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val columns = mapOf(
            "jwt" to TableInfo.Column("jwt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "refreshToken" to TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "lastEventId" to TableInfo.Column("lastEventId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY),
            "isAuthenticated" to TableInfo.Column("isAuthenticated", "INTEGER", true, 1, "false", TableInfo.CREATED_FROM_ENTITY),
        )
        // No foreign keys or indices are expected, so an extra index on disk also counts as a
        // mismatch.
        val expected = TableInfo(TABLE, columns, emptySet(), emptySet())
        val found = TableInfo.read(connection, TABLE)
        return if (expected == found) {
            ValidationResult(true, null)
        } else {
            // Prints both table descriptions, so a failed check shows which column differs.
            ValidationResult(false, "$TABLE(entity.DatabaseAuthorizationToken).\n Expected:\n$expected\n Found:\n$found")
        }
    }

    private companion object {
        const val VERSION = 1
        const val TABLE = "DatabaseAuthorizationToken"
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `DatabaseAuthorizationToken` (`jwt` TEXT NOT NULL, " +
            "`refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0', " +
            "`isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))"
        const val IDENTITY_HASH = "c1f3b8e2a7d94f6e8b0a5d2c9e7f4a13"
    }
}
