/*
 * Retrofit coroutine calls for images: one posts an UploadImageBody and the other reads the status
 * of an image by its ID. Both are wrapped in Response, so HTTP errors come back as values rather
 * than exceptions.
 */
package api

import com.talrador.drive.android.app.data.remote.model.ImageCheckStatusResponse
import com.talrador.drive.android.app.data.remote.model.UploadImageBody
import com.talrador.drive.android.app.data.remote.model.UploadImageResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ImageUploadApi {

    /**
     * Upload image
     */
    @Headers("Accept: application/json; version=3")
    @POST("https://api.delivery.example/api/v1/upload_image")
    suspend fun uploadImage(
        @Body uploadImageBody: UploadImageBody
    ): Response<UploadImageResponse>

    /**
     * Uses the same versioned Accept header as the upload; Retrofit URL-encodes the image ID
     * before placing it in the {image_id} path segment.
     */
    @Headers("Accept: application/json; version=3")
    @GET("https://api.delivery.example/api/v1/check_status/{image_id}")
    suspend fun checkImageStatus(@Path("image_id") imageId: String): Response<ImageCheckStatusResponse>
}
