/*
 * Declares a Room database exposing only the authorization DAO. Its companion builds it through
 * DatabaseSingleton with the "auth" prefix, so its file is "auth-" plus the device database name.
 * A downgrade drops and rebuilds it, and destructive version 1 goes to the encrypted helper
 * factory.
 */
package com.salesforce.android.smi.core.internal.data.local

import androidx.room.Room
import androidx.room.RoomDatabase
import com.salesforce.android.smi.core.internal.data.local.dao.AuthorizationDao

internal abstract class AuthorizationDatabase : RoomDatabase() {
    abstract fun authorizationDao(): AuthorizationDao
    companion object : DatabaseSingleton(
        "auth",
        { context, databaseName, factory ->
            Room.databaseBuilder(
                context.applicationContext,
                AuthorizationDatabase::class.java,
                databaseName,
            )
                .openHelperFactory(factory)
                .fallbackToDestructiveMigrationOnDowngrade()
                .build()
        },
        minDestructiveVersion = 1,
    )
}
