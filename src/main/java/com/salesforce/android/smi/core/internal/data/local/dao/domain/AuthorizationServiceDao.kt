/*
 * Implements AuthorizationTokenSource over local databases: read, save and updateLastEventId each
 * fetch the authorization DAO through authDao(), then make one DAO call. authDao() takes the
 * mutex, switches to the dispatcher, queries the core deployment table with any exception only
 * logged, and returns the authorization DAO. Instances come only from Factory.create, which uses
 * Dispatchers.IO.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.domain

import android.content.Context
import com.salesforce.android.smi.core.internal.data.local.AuthorizationDatabase
import com.salesforce.android.smi.core.internal.data.local.CoreDatabase
import com.salesforce.android.smi.core.internal.data.local.dao.AuthorizationDao
import com.salesforce.android.smi.core.internal.data.mapper.AuthMapper
import com.salesforce.android.smi.network.data.domain.auth.Auth
import com.salesforce.android.smi.network.internal.api.authorization.AuthorizationTokenSource
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import update.LastEventIdUpdate

/** Stores authorization data; access to the DAO is serialized by a mutex. */
internal class AuthorizationServiceDao private constructor(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : AuthorizationTokenSource {

    private val logger: Logger = Logger.getLogger("AuthorizationServiceDao")
    /**
     * Held only while the DAO is looked up; the later DAO calls run after the lock is released.
     */
    private val mutex = Mutex()

    private suspend fun authDao(): AuthorizationDao = mutex.withLock {
        withContext(dispatcher) {
            try {
                // Touch the core database first; a failure here is only logged
                CoreDatabase.getInstance(context).CoreDeploymentDao().getAll()
            } catch (e: Exception) {
                logger.log(Level.WARNING, "CoreDatabase failure", e)
            }

            AuthorizationDatabase.getInstance(context).authorizationDao()
        }
    }

    companion object Factory {
        fun create(context: Context) = AuthorizationServiceDao(context)
    }

    /**
     * Yields null when getAuth finds nothing; otherwise maps the entity to Auth.
     */
    override suspend fun read(refresh: Boolean) = authDao().getAuth(refresh)?.let(AuthMapper::toAuth)

    override suspend fun save(auth: Auth): Boolean {
        authDao().upsert(AuthMapper.toEntity(auth))
        // Reports whether the saved auth is authenticated, not whether the upsert changed a row.
        return auth.isAuthenticated
    }

    override suspend fun updateLastEventId(refresh: Boolean, lastEventId: String): Any? {
        val update = LastEventIdUpdate(refresh, lastEventId)
        // Passes on the DAO's result unchanged, typed as Any?.
        return authDao().updateLastEventId(update)
    }
}
