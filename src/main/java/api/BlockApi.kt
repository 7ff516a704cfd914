package api

import A9.a_2
import A9.g_2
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
    ): a_2

    /**
     * End block.
     */
    @POST
    fun endBlockEarly(
        @Url url: String = "https://scheduling-api.delivery.example/driver/end_commitment",
        @Body body: StartBlockBody
    ): a_2

    /**
     * Get assigned blocks
     */
    @GET
    fun getAssignedBlocks(
            @Url url: String = "https://scheduling-api.delivery.example/driver/assigned_blocks"
    ): g_2<List<Block>>

}
