/*
 * Retrofit interface for driver block scheduling, with two POST calls that send a StartBlockBody
 * and one GET that returns the assigned Block list, all exposed as RxJava types.
 */
package api

import io.reactivex.Completable
import io.reactivex.Single
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.remote.model.StartBlockBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface BlockApi {

    /**
     * Start block.
     */
    @POST
    fun startBlock(
        @Url url: String = "https://scheduling-api.delivery.example/driver/arrived",
        @Body body: StartBlockBody
    ): Completable

    /**
     * End block.
     */
    @POST
    fun endBlockEarly(
        @Url url: String = "https://scheduling-api.delivery.example/driver/end_commitment",
        @Body body: StartBlockBody
    ): Completable

    /**
     * Get assigned blocks
     */
    @GET
    fun getAssignedBlocks(
            @Url url: String = "https://scheduling-api.delivery.example/driver/assigned_blocks"
    ): Single<List<Block>>

}
