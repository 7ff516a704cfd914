/*
 * Declares Retrofit calls that fetch assigned blocks, and that post a StartBlockBody either to
 * start a block or to end it early. Each call takes its full URL through @Url, which defaults to
 * the constants in API.
 */
package com.talrador.drive.android.app.data.remote.service

import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.remote.model.StartBlockBody
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface SchedulingWebService {

    class API {
        companion object {
            const val ASSIGNED_BLOCKS = "https://scheduling-api.delivery.example/driver/assigned_blocks"
            const val START_BLOCK = "https://scheduling-api.delivery.example/driver/arrived"
            const val END_BLOCK_EARLY = "https://scheduling-api.delivery.example/driver/end_commitment"
        }
    }

    @GET
    fun getAssignedBlocks(@Url url: String = API.ASSIGNED_BLOCKS): Observable<List<Block>>

    @POST
    fun startBlock(
        @Url url: String = API.START_BLOCK,
        @Body body: StartBlockBody
    ): Completable

    /**
     * Ending early sends the same StartBlockBody type as starting, so the two calls differ only in
     * their target URL.
     */
    @POST
    fun endBlockEarly(
        @Url url: String = API.END_BLOCK_EARLY,
        @Body body: StartBlockBody
    ): Completable

}
