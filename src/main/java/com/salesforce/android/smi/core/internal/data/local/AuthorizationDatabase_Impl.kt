/*
 * Concrete Room database for authorization data. It supplies the open delegate, an invalidation
 * tracker over the single DatabaseAuthorizationToken table, and one lazily built DAO. The clear,
 * type-converter and auto-migration hooks name only that table or return empty collections.
 */
package com.salesforce.android.smi.core.internal.data.local

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.salesforce.android.smi.core.internal.data.local.dao.AuthorizationDao
import com.salesforce.android.smi.core.internal.data.local.dao.AuthorizationDao_Impl
import kotlin.reflect.KClass

@Suppress("ktlint:standard:class-naming", "ClassName")
internal class AuthorizationDatabase_Impl : AuthorizationDatabase() {
    /**
     * Built on the first authorizationDao() call and reused afterward. Kotlin's default lazy is
     * synchronized, so concurrent first calls still get one instance.
     */
    private val _authorizationDao: Lazy<AuthorizationDao> =
        lazy {
            AuthorizationDao_Impl(this)
        }

    override fun createOpenDelegate() = AuthorizationDatabaseOpenDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker {
        // With no shadow tables or views, invalidation covers only the named table.
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "DatabaseAuthorizationToken")
    }

    public override fun clearAllTables() {
        // Passing false means no foreign-key handling during the clear, and only this one table is
        // emptied.
        super.performClear(false, "DatabaseAuthorizationToken")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // The DAO is listed with an empty list because it needs no type converters.
        _typeConvertersMap.put(AuthorizationDao::class, emptyList())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // Returns an empty set because there are no auto-migration specs.
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> {
        // The list stays empty, so Room runs no auto-migrations for this database.
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    public override fun authorizationDao(): AuthorizationDao = _authorizationDao.value
}
