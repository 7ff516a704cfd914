/*
 * Wraps the access-key service's complete, initiate and unlock calls, running each on the IO
 * dispatcher and returning a Result instead of throwing. Only initiateKey touches StopGigCache. It
 * reads the saved map, stores the returned keys (or an empty list on failure) under the first stop
 * id, and writes the whole map back.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.AccessKey
import com.talrador.drive.android.data.model.BasicLocation
import com.talrador.drive.android.data.remote.request.accesskey.AccessKeyCompleteBody
import com.talrador.drive.android.data.remote.request.accesskey.AccessKeyInitiateBody
import com.talrador.drive.android.data.remote.request.accesskey.AccessKeyUnlockBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import retrofit2.HttpException
import com.talrador.drive.android.data.remote.api.AccessKeyService
import com.talrador.drive.android.data.utils.DatePattern

class AccessKeyRepository(
    private val api: AccessKeyService,
    private val accessKeyCache: StopGigCache,
) {
    suspend fun completeKey(accessKeyId: String, stopGigIds: List<Int>): Result<Unit> = withContext(Dispatchers.IO) {
        kotlin.runCatching {
            api.complete(
                AccessKeyCompleteBody(
                    data = accessKeyId,
                    stopGigIds = stopGigIds,
                )
            )
            // Whatever the service returns is dropped, so success only means the call did not
            // throw.
            Unit
        }
    }

    suspend fun initiateKey(stopGigIds: List<Int>, location: BasicLocation): Result<ArrayList<AccessKey?>> =
        withContext(Dispatchers.IO) {
            // The whole key list is cached under the first stop id, even when several stops are
            // sent. An empty list throws here, outside runCatching, so the exception reaches the
            // caller.
            val key = stopGigIds.first()
            // With no saved map, a new empty one is used and then saved.
            val keyCache = accessKeyCache.getAccessKeys() ?: hashMapOf()

            runCatching {
                api.initiate(
                    AccessKeyInitiateBody(
                        location = location,
                        stopIds = stopGigIds,
                    )
                )
            }.also {
                if (it.isSuccess) {
                    val keys = it.getOrNull()
                    keys?.forEach { key ->
                        if (key != null) {
                            val time = DateTime()
                            // Stamps each returned key with the fetch time, formatted with the
                            // TIMESTAMP pattern.
                            key.createdAt = DatePattern.TIMESTAMP.format(time)
                        }
                    }
                    keyCache[key] = keys
                    // The full map is saved again, so the entries for other stops are kept.
                    accessKeyCache.saveAccessKeys(keyCache)
                }
                // A failed request leaves an empty key list cached for this stop
                if (it.isFailure) {
                    keyCache[key] = arrayListOf()
                    accessKeyCache.saveAccessKeys(keyCache)
                }
            }
        }

    suspend fun unlockKey(
        accessKeyId: String,
        location: BasicLocation,
        stopGigIds: List<Int>,
    ): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
           val response =  api.unlock(
                AccessKeyUnlockBody(
                    data = accessKeyId,
                    location = location,
                    stopIds = stopGigIds,
                )
            )
            // A Retrofit Response does not throw on non-2xx codes. Throwing here turns an HTTP
            // error into a failed Result.
            if (!response.raw().isSuccessful) throw HttpException(response)
        }
    }
}
