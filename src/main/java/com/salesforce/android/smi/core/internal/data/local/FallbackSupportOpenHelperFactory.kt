package com.salesforce.android.smi.core.internal.data.local

import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.logging.Level
import java.util.logging.Logger
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * A [SupportOpenHelperFactory] class, that extends the SQLCipher SupportOpenHelperFactory, that
 * uses a unique destructive callback, that at a certain user version will call
 * a fallback [SupportSQLiteOpenHelper.Callback.onCorruption] and through
 * migration exceptions will trigger the same callback but also rethrow it for people to catch.
 */
internal class FallbackSupportOpenHelperFactory(
    password: ByteArray,
    private val destructiveVersion: Int
) : SupportOpenHelperFactory(password) {

    private val logger = Logger.getLogger("FallbackSupportOpenHelperFactory")

    /**
     * Copies the name, no-backup flag and data-loss flag, and replaces only the callback. The name
     * doubles as the log tag, so a null name logs as "[null]".
     */
    private fun withDestructiveCallback(configuration: SupportSQLiteOpenHelper.Configuration) =
        SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .noBackupDirectory(configuration.useNoBackupDirectory)
            .allowDataLossOnRecovery(configuration.allowDataLossOnRecovery)
            .callback(
                DestructiveCallback(
                    tag = configuration.name,
                    cutoffVersion = destructiveVersion,
                    callback = configuration.callback
                )
            )
            .build()

    /**
     * Only -1 disables the wrapping. Any other value, including 0 or other negatives, installs
     * DestructiveCallback with that value as the cutoff.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        logger.log(Level.INFO, "create ${configuration.name}, destructive: $destructiveVersion")
        val modifiedConfig = when (destructiveVersion) {
            -1 -> configuration
            else -> withDestructiveCallback(configuration)
        }
        return super.create(modifiedConfig)
    }
}
