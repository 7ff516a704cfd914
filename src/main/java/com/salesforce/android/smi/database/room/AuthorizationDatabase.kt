/*
 * Declares the Room database for authorization data, with one DAO accessor and a fixed spec held
 * in the companion object, shared by all instances.
 */
package com.salesforce.android.smi.database.room

import androidx.room.RoomDatabase
import unnamed.AuthorizationDao
import unnamed.MergeHelperImpl
import unnamed.Spec

internal abstract class AuthorizationDatabase : RoomDatabase() {

    abstract fun authorizationDao(): AuthorizationDao

    companion object {

        internal val spec = Spec("auth", MergeHelperImpl(2), 1)
    }
}
