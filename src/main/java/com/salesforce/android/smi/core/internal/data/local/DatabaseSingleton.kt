/*
 * Builds an encrypted Room database through a supplied creator and removes the file when building
 * or opening it fails. The creation lambda names the file from the device database name and an
 * optional prefix, and derives the SQLCipher password as an HMAC over that file name and the
 * device's encryption target. It opens the database writable at once. On failure it deletes the
 * file, logs at SEVERE, emits a CoreEvent.Error on CoreEventFlow and rethrows the original
 * exception.
 */
package com.salesforce.android.smi.core.internal.data.local

import android.content.Context
import androidx.room.RoomDatabase
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.core.internal.data.install.Device
import com.salesforce.android.smi.core.internal.events.CoreEventFlow
import events.CoreEvent
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import java.util.logging.Level
import java.util.logging.Logger

internal abstract class DatabaseSingleton(
    private val namePrefix: String?,
    creator: (Context, String, SupportOpenHelperFactory) -> RoomDatabase,
    private val minDestructiveVersion: Int,
) : SingletonHolder<RoomDatabase, Context>({ context ->
    try {
        // An exception here skips the inner block, so the outer catch logs it without deleting any
        // database file.
        DatabaseInitializer.initialize()

        try {
            creator(
                context,
                getDatabaseFileName(context, namePrefix),
                createFactory(context, namePrefix, minDestructiveVersion),
            ).also { db ->
                // Open the database right away so a corrupted file fails inside this block
                db.openHelper.writableDatabase
            }
        }
        catch (e: Exception) {
            // deleteCorruptedDatabase catches its own errors, so the rethrow below always carries
            // the original creation exception.
            deleteCorruptedDatabase(context, namePrefix)
            throw e
        }
    }
    catch (e: Exception) {
        // The event message becomes "[auth] Failed to create database" for the auth prefix, or
        // "[Core] ..." when the prefix is null.
        val error = CoreEvent.Error("Failed to create database", e)
        logDatabaseEvent(namePrefix, Level.SEVERE, error.message, error.exception)
        throw e
    }
}) {
    companion object {
        private val logger = Logger.getLogger("DatabaseSingleton")

        /**
         * The key depends on the file name, so the core and auth databases get different passwords
         * on the same device.
         */
        private fun createFactory(context: Context, prefix: String?, minDestructiveVersion: Int): SupportOpenHelperFactory {
            return FallbackSupportOpenHelperFactory(
                password = getEncryptionKey(context, getDatabaseFileName(context, prefix), getDevice(context).getEncryptionTarget()),
                destructiveVersion = minDestructiveVersion,
            )
        }

        private fun getDatabaseFileName(context: Context, prefix: String?): String {
            getDevice(context)
            return if (prefix == null) {
                getDevice(context).getDatabaseName()
            }
            else {
                "$prefix-${getDevice(context).getDatabaseName()}"
            }
        }

        /**
         * Deletion is best effort: a failed delete only logs a warning, and a false result is
         * logged rather than thrown.
         */
        private fun deleteCorruptedDatabase(context: Context, prefix: String?) {
            try {
                val databaseFile = getDatabaseFileName(context, prefix)
                logDatabaseEvent(prefix, Level.WARNING, "Attempting to remove corrupted database file: $databaseFile")
                val deleted = context.deleteDatabase(databaseFile)
                logDatabaseEvent(prefix, if (deleted) Level.INFO else Level.WARNING, "Database file deleted: $deleted")
            }
            catch (e: Exception) {
                logDatabaseEvent(prefix, Level.WARNING, "Error while deleting corrupted database file", e)
            }
        }

        /**
         * keyAlias is the database file name and keyTag the device's encryption target. The HMAC
         * result is converted with toByteArray to serve as the SQLCipher password.
         */
        private fun getEncryptionKey(context: Context, keyAlias: String, keyTag: String): ByteArray {
            val provider = EncryptionProvider getOrCreate context.applicationContext
            val key = provider.hmac(keyAlias, keyTag)
            return key.toByteArray()
        }

        /**
         * For prefix "auth" and message "Database file deleted: true", this logs "[auth] Database
         * file deleted: true".
         */
        private fun logDatabaseEvent(prefix: String?, level: Level, message: String, error: Exception? = null) {
            val logMessage = "[${prefix ?: "Core"}] $message"
            logger.log(level, logMessage, error)
            // A CoreEvent.Error is emitted only when an exception is passed, so plain
            // informational logs never reach CoreEventFlow.
            error?.let {
                CoreEventFlow.getOrCreate(Unit).tryEmit(CoreEvent.Error(logMessage, it))
            }
        }

        private fun getDevice(context: Context) = Device getOrCreate context.applicationContext
    }
}
