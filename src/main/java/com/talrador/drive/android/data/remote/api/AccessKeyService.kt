package com.talrador.drive.android.data.remote.api

import com.talrador.drive.android.data.model.AccessKey
import com.talrador.drive.android.data.remote.request.accesskey.AccessKeyCompleteBody
import com.talrador.drive.android.data.remote.request.accesskey.AccessKeyInitiateBody
import com.talrador.drive.android.data.remote.request.accesskey.AccessKeyUnlockBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The access-key endpoints (api.TalradorApi's /v1/gigs/{gig_id}/key-* calls) for the coroutine
 * data layer, which sends the stop ids in the body instead of one gig id in the path. initiate
 * and complete throw on a non-2xx reply; unlock hands back the raw response.
 */
interface AccessKeyService {

    @POST("/v1/gigs/key-initiate")
    suspend fun initiate(@Body body: AccessKeyInitiateBody): ArrayList<AccessKey?>

    @POST("/v1/gigs/key-unlock")
    suspend fun unlock(@Body body: AccessKeyUnlockBody): Response<Unit>

    @POST("/v1/gigs/key-complete")
    suspend fun complete(@Body body: AccessKeyCompleteBody)
}
