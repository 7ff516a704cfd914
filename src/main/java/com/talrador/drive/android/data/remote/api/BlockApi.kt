package com.talrador.drive.android.data.remote.api

import com.talrador.drive.android.data.remote.request.block.ConfirmCommitmentBody
import com.talrador.drive.android.data.remote.request.block.EndBlockBody
import com.talrador.drive.android.data.remote.request.block.StartBlockBody
import com.talrador.drive.android.data.remote.response.block.Block
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The scheduling service's block calls as the data layer's BlocksRepository makes them (suspend,
 * a non-2xx reply throws), on the hosts and paths of the app's api.BlockApi. No file names the
 * commitment confirmation's path; it is named after the call, beside end_commitment.
 */
interface BlockApi {

    @GET
    suspend fun getAssignedBlocks(
        @Url url: String = "https://scheduling-api.delivery.example/driver/assigned_blocks"
    ): List<Block>

    @POST
    suspend fun startBlock(
        @Body body: StartBlockBody,
        @Url url: String = "https://scheduling-api.delivery.example/driver/arrived"
    )

    @POST
    suspend fun endBlock(
        @Body body: EndBlockBody,
        @Url url: String = "https://scheduling-api.delivery.example/driver/end_commitment"
    )

    @POST
    suspend fun confirmCommitment(
        @Body body: ConfirmCommitmentBody,
        @Url url: String = "https://scheduling-api.delivery.example/driver/confirm_commitment"
    )
}
