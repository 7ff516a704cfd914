package com.salesforce.android.smi.core.internal.data.local

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Wraps a [SupportSQLiteOpenHelper.Callback] and guards its create, open, upgrade and downgrade callbacks.
 *
 * Catches exceptions and, once the database version has reached the cutoff version, invokes onCorruption,
 * then rethrows the original exception.
 */
internal class DestructiveCallback(
    private val tag: String?,
    private val cutoffVersion: Int,
    private val callback: SupportSQLiteOpenHelper.Callback
) : SupportSQLiteOpenHelper.Callback(callback.version) {

    private val logger = Logger.getLogger("DestructiveCallback")

    /**
     * Any Exception from function is rethrown unchanged. If the database's stored version is at or
     * above cutoffVersion, onCorruption runs first. With a cutoff of 3, a failure on a version 3
     * database calls onCorruption and then throws; on a version 2 database it only throws.
     * Throwables that are not Exceptions bypass this entirely.
     */
    private fun runGuarded(db: SupportSQLiteDatabase, function: () -> Unit) {
        try {
            function()
        } catch (e: Exception) {

            // Falling back to onCorruption, then rethrowing the original exception.
            // See if cutoff point for wiping has occurred.
            if (db.version >= cutoffVersion) {
                logMessage(Level.WARNING, "Falling back to onCorruption callback: $e")

                // Let the wrapped callback wipe out the database.
                onCorruption(db)
                // Re-throw the exception
                throw e
            } else {
                logMessage(Level.WARNING, "Throwing exception: $e")
                // Re-throw the exception
                throw e
            }
        }
    }

    private fun logMessage(level: Level, string: String) {
        logger.log(level, "[$tag] $string")
    }

    /**
     * This is not guarded: a failure here propagates without onCorruption.
     */
    override fun onConfigure(db: SupportSQLiteDatabase) {
        logMessage(Level.INFO, "onConfigure")
        // Let callback handle the rest
        callback.onConfigure(db)
    }

    /**
     * The wiping is done by the wrapped callback, so what gets deleted depends on that callback.
     */
    override fun onCorruption(db: SupportSQLiteDatabase) {
        logMessage(Level.WARNING, "onCorruption")
        // Let callback handle the rest
        callback.onCorruption(db)
    }

    override fun onCreate(db: SupportSQLiteDatabase) = runGuarded(db) {
        logMessage(Level.INFO, "onCreate")
        // Let callback handle the rest
        callback.onCreate(db)
    }

    override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = runGuarded(db) {
        logMessage(Level.INFO, "onDowngrade")
        // Let callback handle the rest
        callback.onDowngrade(db, oldVersion, newVersion)
    }

    override fun onOpen(db: SupportSQLiteDatabase) = runGuarded(db) {
        logMessage(Level.INFO, "onOpen")
        // Let callback handle the rest
        callback.onOpen(db)
    }

    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = runGuarded(db) {
        logMessage(Level.INFO, "onUpgrade")
        // Let callback handle the rest
        callback.onUpgrade(db, oldVersion, newVersion)
    }
}
