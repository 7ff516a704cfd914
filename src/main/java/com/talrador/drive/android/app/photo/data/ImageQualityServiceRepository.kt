/*
 * Uploads photos to an image-quality check service and reads back their check status, built on an
 * upload API client, a Room repository and an analytics logger. Each upload decodes the file,
 * saves a rotated copy through FileUtils and posts that copy. The first uploadImage overload emits
 * its result on uploadResults, logs analytics and rethrows failures, while the second returns a
 * Result. checkUploadStatus stores finished statuses in Room and then emits them on uploadStatus,
 * whereas getImageCheckStatus simply returns the response body. Both flows have no replay or
 * buffer, so emit waits for current collectors and is lost when nobody collects.
 */
package com.talrador.drive.android.app.photo.data

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import api.ImageUploadApi
import app.analytics.events.PerformGigAnalytics
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.remote.model.ImageCheckStatusResponse
import com.talrador.drive.android.app.data.remote.model.UploadImageBody
import com.talrador.drive.android.app.utils.FileUtils
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import retrofit2.HttpException

class ImageQualityServiceRepository(
    private val imageQualityWebService: ImageUploadApi,
    private val talradorRoomRepository: TalradorRoomRepository,
    private val performGigEvents: PerformGigAnalytics,
) {
    /**
     * Receives only successful results from the first uploadImage overload, because failures there
     * are rethrown instead of emitted.
     */
    private val mutableUploadResults: MutableSharedFlow<Result<UploadImageStateDomainModel>> = MutableSharedFlow()
    val uploadResults = mutableUploadResults.asSharedFlow()

    /**
     * Returns without doing anything on a failed response, a null body or a null status, so a
     * caller that polls this just tries again later.
     */
    suspend fun checkUploadStatus(imageId: String): Unit = withContext(Dispatchers.IO) {
        val response =
            imageQualityWebService.checkImageStatus(imageId)
        if (!response.isSuccessful) return@withContext
        response.body()?.status?.let {
            // Skip updates while the check is still in progress
            if (it.equals(IqsUploadCheck.IN_PROGRESS.status, ignoreCase = true)) {
                return@withContext
            }
            // Null status, title or message are stored as empty strings rather than skipping the
            // Room update.
            val uploadStatusResponse = response.body() ?: return@withContext
            val validations = response.body()?.validations
            talradorRoomRepository.updateIqsStatus(
                uploadStatusResponse.id,
                uploadStatusResponse.status ?: "",
                validations?.title ?: "",
                validations?.message ?: ""
            )
            // Emitted after the Room write, so collectors can rely on the stored status already
            // matching.
            mutableUploadStatus.emit(uploadStatusResponse)
        }
    }

    /**
     * The image's check status (still in progress, or its result); throws on a failed HTTP response.
     */
    suspend fun getImageCheckStatus(imageId: String): ImageCheckStatusResponse = withContext(Dispatchers.IO) {
        val response = imageQualityWebService.checkImageStatus(imageId)
        val body = response.body()
        // A failed response and an empty successful one both surface as the same HttpException.
        if (!response.isSuccessful || body == null) throw HttpException(response)
        body
    }

    /**
     * Declared below checkUploadStatus but set during construction, before any method can run.
     */
    private val mutableUploadStatus: MutableSharedFlow<ImageCheckStatusResponse> = MutableSharedFlow()
    val uploadStatus: SharedFlow<ImageCheckStatusResponse> = mutableUploadStatus.asSharedFlow()

    /**
     * Always uploads as the "delivery" type; consolidationIds only feed the analytics events.
     */
    suspend fun uploadImage(filePath: String, parentFile: File, shipmentIds: List<Int>, consolidationIds: List<Int>) =
        withContext(Dispatchers.IO) {
            val startTime = DateTime()
            try {
                val bitmap = BitmapFactory.decodeFile(filePath)
                // If the file cannot be decoded the bitmap is null, so this throws and the catch
                // below hands it on to the caller's retries.
                val compressed = FileUtils.saveRotatedImage(bitmap!!, filePath, parentFile)
                val uploadImageBody = UploadImageBody(compressed, "delivery", shipmentIds)
                val response = imageQualityWebService.uploadImage(uploadImageBody)
                if (!response.isSuccessful) throw HttpException(response)
                // Whole seconds by integer division, e.g. an upload taking 2500 ms is logged as 2.
                val completedIn = (DateTime().millis - startTime.millis) / 1000
                performGigEvents.logPhotoUploadSuccess(shipmentIds.toString(),TextUtils.join(",", consolidationIds)!!, completedIn.toString())
                // A null body throws here and the catch below hands it on to the caller's retries.
                mutableUploadResults.emit(Result.success(response.body()!!.toUploadImageStateDomainModel( gigIds = shipmentIds)))
            } catch (e: Exception) {
                val completedIn = (DateTime().millis - startTime.millis) / 1000
                // Without a message this falls back to the cause's text, which is "null" when
                // there is no cause.
                val message = e.message ?: e.cause.toString()
                performGigEvents.logPhotoUploadFail(shipmentIds.toString(),TextUtils.join(",", consolidationIds)!!, completedIn.toString(),  message)
                Log.d("iqs_test","upload not successful $message")
                // Rethrown after logging so the caller sees the failure and nothing reaches
                // uploadResults.
                throw e
            }
        }

    /**
     * Uploads a stop photo of the route's gigs as the given image type and returns its check's
     * upload state; a failed upload is a failed result.
     */
    suspend fun uploadImage(
        routeId: Int,
        imageFile: File,
        gigIds: List<Int>,
        stopIds: List<String>,
        imageId: String,
        imageUploadType: String,
    ): Result<UploadImageStateDomainModel> = withContext(Dispatchers.IO) {
        // Every exception, including decode, file and HTTP errors, becomes a failed Result instead
        // of propagating.
        runCatching {
            val bitmap = BitmapFactory.decodeFile(imageFile.path) ?: error("Unable to decode $imageId")
            // A file with no parent directory throws here and ends as a failed Result.
            val compressed = FileUtils.saveRotatedImage(bitmap, imageFile.path, imageFile.parentFile!!)
            val response = imageQualityWebService.uploadImage(UploadImageBody(compressed, imageUploadType, gigIds))
            val body = response.body()
            if (!response.isSuccessful || body == null) throw HttpException(response)
            body.toUploadImageStateDomainModel(gigIds = gigIds)
        }
    }

    /**
     * Serializable, so it can be passed where Java serialization is needed.
     */
    data class UploadImageStateDomainModel(
        val name: String,
        val gigIds: List<Int>,
        val status: IqsUploadCheck,
        val iqsId: String,
        val iqsUrls: List<String>
    ) : Serializable

    /**
     * checkUploadStatus compares these strings to the server's status without regard to letter
     * case.
     */
    enum class IqsUploadCheck(val status: String) {
        DONE("DONE"), NOT_STARTED("NOT_STARTED"), IN_PROGRESS("IN_PROGRESS");
    }

    companion object
}
