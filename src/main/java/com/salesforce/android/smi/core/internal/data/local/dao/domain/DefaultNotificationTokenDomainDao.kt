/*
 * Keeps a single stored device token record per process and serves it to the session REST client.
 * Reads go through an in-memory copy that is filled from the database on first use, and a missing
 * row is created on the spot. Writes upsert the row and refresh that copy.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.domain

import entity.CreateInquiryParams
import config.Capabilities
import android.content.Context
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.core.internal.data.domain.DeviceRegistrationStatus
import com.salesforce.android.smi.core.internal.data.install.Device
import com.salesforce.android.smi.core.internal.data.local.CoreDatabase
import com.salesforce.android.smi.core.internal.data.mapper.toDomain
import com.salesforce.android.smi.network.internal.api.rest.SessionRestClient

@Suppress("TooManyFunctions")
internal class DefaultNotificationTokenDomainDao private constructor(
    private val context: Context,
    private val device: Device,
) : SessionRestClient {

    /**
     * The getter resolves the database on every access, so each DAO call goes through
     * CoreDatabase.getOrCreate.
     */
    private val tokenDao get() = getDatabase().deviceDao()
    /**
     * Holds the last record read or written. forceRead and saveForce set it, and readWithCache
     * uses it to avoid a query.
     */
    private var cachedToken: CreateInquiryParams? = null

    companion object : SingletonHolder<DefaultNotificationTokenDomainDao, Context>({ context ->
        val device = Device.getOrCreate(context)
        DefaultNotificationTokenDomainDao(context, device)
    })

    // Yields null when the token is on the current capabilities version but its status differs from the given one.
    private suspend fun readWithCache(
        ifNotMatches: DeviceRegistrationStatus?,
    ): CreateInquiryParams? = (cachedToken ?: forceRead()).let {
        if (ifNotMatches != null && it.capabilitiesVersion == Capabilities.capabilitiesVersion && it.status != ifNotMatches) null else it
    }

    /**
     * The missing-row case must save with force: save calls forceRead first, so a non-forced save
     * here would recurse without end.
     */
    private suspend fun forceRead() = (tokenDao.getAll() ?: saveUnregistered(force = true)).also {
        cachedToken = it
    }

    private fun getDatabase() = CoreDatabase.getOrCreate(context)

    private suspend fun save(params: CreateInquiryParams): String {
        val cached = forceRead()
        // Only token and registrationId are compared. A record differing in other fields is not
        // rewritten.
        if (cached.token == params.token && cached.registrationId == params.registrationId) {
            return params.token
        }
        return saveForce(params)
    }

    private suspend fun saveForce(params: CreateInquiryParams): String {
        // An upsert result of -1L counts as a failed write. The exception leaves cachedToken
        // unchanged.
        if (tokenDao.upsert(params) == -1L) {
            throw Exception("Unknown error occurred saving FCM token")
        }
        return params.token.also {
            cachedToken = params
        }
    }

    /**
     * Returns the built params in both branches, not the token string that save or saveForce
     * returns.
     */
    suspend fun saveUnregistered(token: String = "", force: Boolean = false) =
        CreateInquiryParams(device.deviceId, token).also {
            if (force) {
                saveForce(it)
            } else {
                save(it)
            }
        }

    override suspend fun updateCapabilityVersion(): String {
        // The call's result is unused. The record is reread afterwards, so both the return value
        // and the cache reflect what is now stored.
        tokenDao.findByDeveloperName(Capabilities.capabilitiesVersion)
        return forceRead().toDomain()
    }

    override suspend fun updateStatusRegistered(): String {
        tokenDao.save(DeviceRegistrationStatus.Registered)
        return forceRead().toDomain()
    }

    override suspend fun readUnregistered(): String? {
        return readWithCache(DeviceRegistrationStatus.Unregistered)?.let { it.toDomain() }
    }
}
