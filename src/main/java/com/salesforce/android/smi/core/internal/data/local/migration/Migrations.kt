/*
 * Room schema migrations for three version steps, gathered in the `migrations` array and built
 * once per process through the `Factory` singleton holder from a Context. The 7→8 step rebuilds
 * the token table so it keeps a single row: the parsed token with the latest issue time. The 12→13
 * step copies option items and form cross-refs into new tables keyed by a text `parentId`, then
 * swaps them in for the old ones. The 13→14 step copies every token row into the separate
 * `authDatabase`, reads each one back to check it, and then drops the old table. Each migration
 * opens and ends its own transaction on the database Room hands it.
 */
package com.salesforce.android.smi.core.internal.data.local.migration

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.core.internal.data.local.AuthorizationDatabase
import com.salesforce.android.smi.network.data.domain.auth.Auth
import entity.DatabaseAuthorizationToken
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking

internal class Migrations(
        context: Context,
        private val authDatabase: AuthorizationDatabase = AuthorizationDatabase.getOrCreate(context.applicationContext) as AuthorizationDatabase
) {
    private fun Logger.logSuccess() {
        log(Level.INFO, "Migration end successful")
    }

    /**
     * Failures are logged at INFO level with only the exception message, not the stack trace.
     */
    private fun Logger.logFailure(e: Exception) {
        log(Level.INFO, "Migration failure: ${e.message}")
    }

    private fun Logger.logTransactionEnd() {
        log(Level.INFO, "Migration transaction end")
    }

    /**
     * Built on the constructor reference, so callers pass only a Context and `authDatabase` takes
     * its default value.
     */
    public companion object Factory : SingletonHolder<Migrations, Context>(::Migrations)

    /**
     * Collapses all old token rows into one unauthenticated row in a table whose primary key is
     * `isAuthenticated`.
     */
    private val migration7to8: Migration = object : Migration(7, 8) {
        private val tag = "Migration7to8"
        private val logger = Logger.getLogger(tag)

        // Keeps the most recently issued token of all stored rows
        private fun parseAuth(auth: Auth?, jwt: String?, refreshToken: String?): Auth? {
            // A row missing either value leaves the current pick unchanged, so incomplete rows are
            // skipped.
            return if (jwt != null && refreshToken != null) {
                val jwtParsed = Auth.parseJwt(jwt, refreshToken, isAuthenticated = false)

                if (auth == null) {
                    jwtParsed
                } else {
                    // On equal issue times the earlier-seen token wins: with the stored one at
                    // 100, a new one at 100 is dropped and one at 150 replaces it.
                    if (jwtParsed.claims.issuedAt <= auth.claims.issuedAt) {
                        auth
                    } else {
                        jwtParsed
                    }
                }
            } else {
                auth
            }
        }

        override fun migrate(db: SupportSQLiteDatabase) {
            val tableName = "`_new_DatabaseAuthorizationToken`"
            db.beginTransaction()

            // Because the primary key is `isAuthenticated`, the table can hold at most one row per
            // flag value; this step writes only the `false` row.
            db.execSQL(
                """CREATE TABLE IF NOT EXISTS $tableName 
(`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0', 
`isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))
                """.trimIndent())

            try {
                // An exception here, such as a missing old table, is caught below and does not
                // stop the swap in `finally`.
                val cursor = db.query("SELECT jwt, refreshToken FROM DatabaseAuthorizationToken")
                val indexJwt = cursor.getColumnIndex("jwt")
                val indexRefreshToken = cursor.getColumnIndex("refreshToken")

                var auth: Auth? = null
                try {
                    while (cursor.moveToNext()) {
                        // Nulls are passed on as Kotlin nulls so `parseAuth` can skip the row
                        // instead of failing.
                        val jwt = if (cursor.isNull(indexJwt)) { null } else { cursor.getString(indexJwt) }
                        val refreshToken = if(cursor.isNull(indexRefreshToken)) { null } else { cursor.getString(indexRefreshToken) }

                        auth = parseAuth(auth, jwt, refreshToken)
                    }
                } finally {
                    cursor.close()
                }

                // `auth` stays null when the old table is empty or no row had both a jwt and a
                // refresh token.
                if (auth != null) {
                    val contentValues = ContentValues().apply {
                        put("jwt", auth.rawJwt)
                        put("refreshToken", auth.refreshToken)
                        // The event position is reset to "0" instead of being copied.
                        put("lastEventId", "0")
                        put("isAuthenticated", false)
                    }
                    db.insert("_new_DatabaseAuthorizationToken", SQLiteDatabase.CONFLICT_ROLLBACK, contentValues)
                } else {
                    logger.log(Level.INFO,"No existing authorization tokens found")
                }

                // Success!
                logger.logSuccess()
            } catch (e: Exception) {
                // On failure the method returns, but `finally` still runs, so the old table is
                // still dropped, the possibly empty new table is renamed in, the transaction is
                // committed, and Room sees no error.
                logger.logFailure(e)
                return
            } finally {
                // Runs on both the success and failure paths and replaces the old table with the
                // rebuilt one.
                db.execSQL("DROP TABLE `DatabaseAuthorizationToken`")
                db.execSQL("ALTER TABLE $tableName RENAME TO `DatabaseAuthorizationToken`")
                logger.logTransactionEnd()
                // Must come before `endTransaction`; otherwise the drop and rename would be rolled
                // back.
                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }
    }

    /**
     * Moves option items from three separate cross-ref tables onto one `parentId` column, so an
     * option can belong to several parents.
     */
    private val migration12to13: Migration = object : Migration(12, 13) {
        private val tag = "Migration12to13"
        private val logger = Logger.getLogger(tag)

        override fun migrate(db: SupportSQLiteDatabase) {
            db.beginTransaction()
            logger.log(Level.INFO,"Migration transaction begin")
            // Create new tables
            db.execSQL("""CREATE TABLE IF NOT EXISTS `_new_DatabaseOptionItem` (
`optionId` TEXT NOT NULL, 
`title` TEXT, 
`type` TEXT NOT NULL, 
`sortId` INTEGER NOT NULL, 
`optionValue` TEXT DEFAULT NULL, 
`parentId` TEXT NOT NULL, 
PRIMARY KEY(`optionId`,`parentId`)
)""".trimIndent())
            // Like the old cross-ref, but with a text `parentId` matching the one written into
            // option items.
            db.execSQL("""CREATE TABLE IF NOT EXISTS `_new_DatabaseFormOptionItemCrossRef` (
`parentSectionId` INTEGER NOT NULL, 
`parentId` TEXT NOT NULL, 
PRIMARY KEY(`parentSectionId`,`parentId`),
FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSelectInput`(`parentSectionId`) ON UPDATE CASCADE ON DELETE CASCADE 
)""".trimIndent())
            // Created under its final name, with no copy, so it starts empty.
            db.execSQL("""CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractionsCrossRef` (
`itemId` INTEGER NOT NULL, 
`parentId` TEXT NOT NULL, 
PRIMARY KEY(`itemId`,`parentId`),
FOREIGN KEY(`itemId`) REFERENCES `DatabaseItemWithInteractions`(`itemId`) ON UPDATE CASCADE ON DELETE CASCADE 
)""".trimIndent())
            db.execSQL("""CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractionsCrossRef_parentId` 
ON `DatabaseItemWithInteractionsCrossRef` (`parentId`)""".trimIndent())

            try {
                // Option item
                db.execSQL("""INSERT OR REPLACE INTO _new_DatabaseOptionItem (optionId, title, type, sortId, optionValue, parentId)
SELECT DatabaseOptionItem.optionId as optionId, title, type, sortId, optionValue, DatabaseOptionItemCrossRef.entryId as parentId 
FROM DatabaseOptionItem
JOIN DatabaseOptionItemCrossRef ON DatabaseOptionItem.optionId=DatabaseOptionItemCrossRef.optionId""".trimIndent())
                // Second source: the parent is the selection cross-ref's `id`. INSERT OR REPLACE
                // lets a later statement overwrite a row with the same (optionId, parentId).
                db.execSQL("""INSERT OR REPLACE INTO _new_DatabaseOptionItem (optionId, title, type, sortId, optionValue, parentId)
SELECT DatabaseOptionItem.optionId as optionId, title, type, sortId, optionValue, DatabaseFormOptionItemSelectionCrossRef.id as parentId 
FROM DatabaseOptionItem
JOIN DatabaseFormOptionItemSelectionCrossRef ON DatabaseOptionItem.optionId=DatabaseFormOptionItemSelectionCrossRef.optionId""".trimIndent())
                // Third source: the parent id is made from the section id, for example section 42
                // gives 'FormOptionItemCrossRef42'. The cross-ref insert below builds the same
                // string, so the two tables link.
                db.execSQL("""INSERT OR REPLACE INTO _new_DatabaseOptionItem (optionId, title, type, sortId, optionValue, parentId)
SELECT DatabaseOptionItem.optionId as optionId, title, type, sortId, optionValue, 
    'FormOptionItemCrossRef' || CAST(DatabaseFormOptionItemCrossRef.parentSectionId AS VARCHAR(255)) as parentId
FROM DatabaseOptionItem
JOIN DatabaseFormOptionItemCrossRef ON DatabaseOptionItem.optionId=DatabaseFormOptionItemCrossRef.optionId""".trimIndent())
                // Form Option Item CrossRef
                db.execSQL("""INSERT OR REPLACE INTO _new_DatabaseFormOptionItemCrossRef (parentSectionId, parentId)
SELECT DatabaseFormOptionItemCrossRef.parentSectionId, 
    'FormOptionItemCrossRef' || CAST(DatabaseFormOptionItemCrossRef.parentSectionId AS VARCHAR(255)) as parentId
FROM DatabaseFormOptionItemCrossRef""".trimIndent())


                // drop old tables and rename new
                db.execSQL("DROP TABLE `DatabaseOptionItem`")
                // The old option table is dropped only after all three copies have read from it.
                db.execSQL("ALTER TABLE `_new_DatabaseOptionItem` RENAME TO `DatabaseOptionItem`")


                // Dropped only after both the option copy and the cross-ref copy have read it.
                db.execSQL("DROP TABLE `DatabaseFormOptionItemCrossRef`")
                db.execSQL("ALTER TABLE `_new_DatabaseFormOptionItemCrossRef` RENAME TO `DatabaseFormOptionItemCrossRef`")
                // The index is created after the rename so it is attached to the final table name.
                db.execSQL("""CREATE INDEX IF NOT EXISTS `index_DatabaseFormOptionItemCrossRef_parentId` 
ON `DatabaseFormOptionItemCrossRef` (`parentId`)""".trimIndent())

                // Success!
                logger.logSuccess()
                // Reached only when every statement succeeded; otherwise `endTransaction` rolls
                // everything back.
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                logger.logFailure(e)
                // Rethrowing makes Room treat the migration as failed after the rollback.
                throw e
            } finally {
                logger.logTransactionEnd()
                db.endTransaction()
            }
        }
    }

    /**
     * Moves the token rows from this database into `authDatabase`, then removes the old table.
     */
    private val migration13to14: Migration = object : Migration(13, 14) {
        private val tag = "Migration13to14"
        private val logger = Logger.getLogger(tag)

        override fun migrate(db: SupportSQLiteDatabase) {
            db.beginTransaction()
            logger.log(Level.INFO,"Migration transaction begin")
            try {
                // Reads the columns as non-null; the 7→8 table declares them all NOT NULL.
                val cursor: Cursor = db.query("SELECT jwt, refreshToken, isAuthenticated, lastEventId FROM DatabaseAuthorizationToken")
                val indexJwt = cursor.getColumnIndex("jwt")
                val indexRefreshToken = cursor.getColumnIndex("refreshToken")
                val indexIsAuthenticated = cursor.getColumnIndex("isAuthenticated")
                val indexLastEventId = cursor.getColumnIndex("lastEventId")

                // All rows are collected and the cursor is closed before any write to the other
                // database.
                val authEntries = mutableListOf<DatabaseAuthorizationToken>()
                try {
                    while(cursor.moveToNext()) {
                        val jwt = cursor.getString(indexJwt)
                        val refreshToken = cursor.getString(indexRefreshToken)
                        // The flag is stored as an integer, and only 1 counts as true.
                        val isAuthenticated = cursor.getInt(indexIsAuthenticated) == 1
                        val lastEventId = cursor.getString(indexLastEventId)
                        authEntries.add(DatabaseAuthorizationToken(jwt, refreshToken, lastEventId, isAuthenticated))
                    }
                } finally {
                    cursor.close()
                }

                logger.log(Level.INFO,"Migrate existing auth tokens: ${authEntries.size}")
                authEntries.forEach { tmpAuth ->
                    logger.log(Level.INFO, "Migrate auth entry start")
                    // `runBlocking` runs each DAO call to completion on the migration thread,
                    // because `migrate` itself is synchronous.
                    runBlocking {
                        authDatabase.authorizationDao().upsert(tmpAuth)
                    }
                    // Verify that the entry was written into the new storage
                    runBlocking {
                        // Reads the row back by its flag. A missing row fails `checkNotNull` and a
                        // mismatch throws with the field name; `lastEventId` is not compared.
                        val newAuth = checkNotNull(authDatabase.authorizationDao().getByAuthenticated(tmpAuth.isAuthenticated))
                        if (newAuth.isAuthenticated != tmpAuth.isAuthenticated) {
                            throw IllegalStateException("isAuthenticated")
                        }

                        if (newAuth.jwt != tmpAuth.jwt) {
                            throw IllegalStateException("jwt")
                        }

                        if (newAuth.refreshToken != tmpAuth.refreshToken) {
                            throw IllegalStateException("refreshToken")
                        }
                    }
                    logger.log(Level.INFO, "Migrate auth entry end")
                }
                logger.logSuccess()
                // Dropped only after every entry was written and checked.
                db.execSQL("DROP TABLE `DatabaseAuthorizationToken`")

                db.setTransactionSuccessful()
            } catch (e: Exception) {
                logger.logFailure(e)
                // Rethrown so Room fails the migration; the rollback here keeps the old table.
                throw e
            } finally {
                logger.logTransactionEnd()
                db.endTransaction()
            }
        }
    }

    /**
     * Room picks from these by start and end version when it upgrades the database.
     */
    val migrations: Array<Migration> = arrayOf(migration7to8, migration12to13, migration13to14)
}
