/*
 * Posts a selfie step as one multipart request through SelfieNetworkService. The request holds a
 * part naming the step, then a file part and a capture-method part for each selfie, keyed by the
 * pose's lowercased name or by "video". The answer, successful or not, is logged at a level that
 * follows its status and emitted once. Workers for the same inquiry and step count as the same
 * work.
 */
package com.jalrador.sdk2.inquiry.selfie.network

import android.content.Context
import camerainfo.CameraInfoRepository
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.logger.EventLogger
import com.jalrador.sdk2.inquiry.logger.LogLevel
import com.jalrador.sdk2.inquiry.selfie.Selfie
import com.jalrador.sdk2.inquiry.selfie.SelfieInputData
import com.squareup.workflow1.Worker
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import repository.CameraRepository
import retrofit2.Response
import upload.FileUploader

/**
 * Submits a selfie step: the step's pictures (one per pose) and how each was taken go to the
 * inquiry's transition with the step's name, through [selfieNetworkService]; emits the server's
 * answer once.
 */
internal class SubmitVerificationWorker(
    private val context: Context,
    private val inquiryId: String,
    private val sessionToken: String,
    private val inputData: SelfieInputData,
    private val externalRepos: List<*>,
    private val selfieNetworkService: SelfieNetworkService,
    private val accountId: String,
    private val deviceFingerprint: String,
    private val submitUrl: String,
    private val cameraRepository: CameraInfoRepository,
    private val fileUploader: FileUploader,
    private val eventLogger: EventLogger,
    private val inquiryType: String,
    private val cameraProperties: CameraProperties,
    private val cameraSettingsRepository: CameraRepository,
    private val totalFileSize: Long,
) : Worker<Response<ResponseBody>> {

    override fun run(): Flow<Response<ResponseBody>> = flow {
        // The step name goes first, under meta[fromStep].
        val parts = mutableListOf(MultipartBody.Part.createFormData(PART_FROM_STEP, inputData.stepName))
        // For example, an image of a pose named LEFT gives key "left": parts data[selfies][left]
        // and data[captureMethods][left]. Two selfies with the same key both send parts under the
        // same names.
        inputData.selfies.forEach { selfie ->
            val key = when (selfie) {
                is Selfie.SelfieImage -> selfie.pose.name.lowercase()
                is Selfie.SelfieVideo -> VIDEO_KEY
            }
            val file = File(selfie.absoluteFilePath)
            // The file part carries the file's own name, and its bytes are read when the request
            // body is written, not here.
            parts += MultipartBody.Part.createFormData("data[selfies][$key]", file.name, file.asRequestBody(mediaTypeOf(selfie)))
            parts += MultipartBody.Part.createFormData("data[captureMethods][$key]", selfie.captureMethod.method)
        }
        // A non-2xx answer comes back as a Response rather than an exception, so it is logged and
        // emitted like a success. Failures the call throws end the flow with no emit.
        val response = selfieNetworkService.submitSelfies(sessionToken, inquiryId, parts)
        eventLogger.log(
            if (response.isSuccessful) LogLevel.Info else LogLevel.Error,
            "selfie step ${inputData.stepName} submitted: HTTP ${response.code()}",
        )
        emit(response)
    }

    /** One submit per inquiry and step. */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
        otherWorker is SubmitVerificationWorker &&
            otherWorker.inquiryId == inquiryId &&
            otherWorker.inputData.stepName == inputData.stepName

    /**
     * Chosen like the key: images are sent as JPEG, videos as MP4.
     */
    private fun mediaTypeOf(selfie: Selfie) = when (selfie) {
        is Selfie.SelfieImage -> "image/jpeg".toMediaType()
        is Selfie.SelfieVideo -> "video/mp4".toMediaType()
    }

    /**
     * Takes the values known per submit; the rest of the constructor's values are supplied by what
     * implements it.
     */
    interface SubmitVerificationWorkerAssistedFactory {
        fun create(
            inquiryId: String,
            sessionToken: String,
            accountId: String,
            deviceFingerprint: String,
            inputData: SelfieInputData,
            submitUrl: String,
            externalRepos: List<*>,
            inquiryType: String,
            cameraProperties: CameraProperties,
            totalFileSize: Long,
        ): SubmitVerificationWorker
    }

    private companion object {
        /**
         * Bracketed form names nest fields in the form body, e.g. meta[fromStep] and
         * data[selfies][key].
         */
        const val PART_FROM_STEP = "meta[fromStep]"
        const val VIDEO_KEY = "video"
    }
}
