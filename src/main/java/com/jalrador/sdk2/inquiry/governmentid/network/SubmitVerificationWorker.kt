package com.jalrador.sdk2.inquiry.governmentid.network

import android.content.Context
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.core.NetworkCallResult
import com.squareup.workflow1.Worker
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import repository.CameraRepository
import retry.RetryPolicy
import upload.UploadRepository
import verification.VerificationApi

/**
 * Submits a government-ID step: the chosen ID's class and, for each side taken, its picture, how it
 * was taken and what was read from it go to the inquiry's transition with the step's name through
 * [governmentIdNetworkService], under the [retryPolicy]; emits the outcome once. Written from its
 * factories (`SubmitVerificationWorkerFactory`, `SubmitVerificationWorkerAssistedFactory`); the
 * arguments they hand in that the submit does not need are kept.
 */
internal class SubmitVerificationWorker(
  val context: Context,
  private val sessionToken: String,
  private val inquiryId: String,
  private val fromStep: String,
  val fromComponent: String,
  private val governmentIdNetworkService: GovernmentIdNetworkService,
  private val governmentIdRequestArguments: GovernmentIdRequestArguments,
  val verificationApi: VerificationApi,
  private val retryPolicy: RetryPolicy,
  val uploadRepository: UploadRepository,
  val webRtcObjectId: String?,
  val cameraProperties: CameraProperties,
  val cameraRepository: CameraRepository,
) : Worker<SubmitVerificationWorker.Output> {

  sealed class Output {
    object SuccessOutput : Output()
    data class ErrorOutput(val cause: InternalErrorInfo) : Output()
  }

  override fun run(): Flow<Output> = flow {
    val parts = mutableListOf(
      MultipartBody.Part.createFormData(PART_FROM_STEP, fromStep),
      MultipartBody.Part.createFormData(PART_ID_CLASS, governmentIdRequestArguments.idClass),
    )
    governmentIdRequestArguments.images.forEach { (key, image) ->
      val picture = File(image.frames.single().absoluteFilePath)
      parts += MultipartBody.Part.createFormData("data[images][$key]", picture.name, picture.asRequestBody(JPEG))
      parts += MultipartBody.Part.createFormData("data[captureMethods][$key]", image.captureMethod.toString())
      image.rawExtraction?.let { parts += MultipartBody.Part.createFormData("data[extractions][$key][${it.type}]", it.rawValue) }
    }
    emit(
      when (val sent = retryPolicy.run { governmentIdNetworkService.submitGovernmentId(sessionToken, inquiryId, parts) }) {
        is NetworkCallResult.Success -> Output.SuccessOutput.also { sent.response?.close() }
        is NetworkCallResult.Failure -> Output.ErrorOutput(sent.networkErrorInfo)
      }
    )
  }

  /** One submit per inquiry and step. */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is SubmitVerificationWorker && otherWorker.inquiryId == inquiryId && otherWorker.fromStep == fromStep

  interface AssistedFactory {
    fun createWorker(
      sessionToken: String,
      inquiryId: String,
      fromStep: String,
      fromComponent: String,
      governmentIdRequestArguments: GovernmentIdRequestArguments,
      webRtcObjectId: String?,
      cameraProperties: CameraProperties,
    ): SubmitVerificationWorker
  }

  private companion object {
    const val PART_FROM_STEP = "meta[fromStep]"
    const val PART_ID_CLASS = "data[idClass]"
    val JPEG = "image/jpeg".toMediaType()
  }
}
