package com.jalrador.sdk2.inquiry.internal.fallbackmode

import com.jalrador.sdk2.inquiry.document.network.SubmitDocumentRequest
import com.jalrador.sdk2.inquiry.internal.network.InquiryAttributes
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Asks the fallback server for an inquiry's state: the open inquiry by its id and session token,
 * else a new one from the template and the host's identifiers (the body of the inquiry server's
 * create request, written with [moshi]). A document step is submitted to the open inquiry's
 * transition. Uploads are sent to the URL given.
 */
internal class FallbackModeApiController(
  private val service: FallbackModeService,
  private val moshi: Moshi,
  sessionFactory: FallbackModeSession.FallbackModeSessionFactory,
) : FallbackModeApi {
  override suspend fun fetchState(inquiryAttributes: InquiryAttributes): Any {
    val inquiryId = inquiryAttributes.inquiryId
    val sessionToken = inquiryAttributes.sessionToken
    if (inquiryId != null && sessionToken != null) return service.inquiry(sessionToken, inquiryId)
    val attributes = mapOf(
      "templateId" to inquiryAttributes.templateId,
      "templateVersionId" to inquiryAttributes.templateVersion,
      "environment" to inquiryAttributes.environment.toNetworkEnvironment(),
      "environmentId" to inquiryAttributes.environmentId,
      "accountId" to inquiryAttributes.accountId,
      "referenceId" to inquiryAttributes.referenceId,
      "note" to inquiryAttributes.note,
      "fields" to inquiryAttributes.fields,
      "themeSetId" to inquiryAttributes.themeSetId,
    )
    val json = moshi.adapter(Map::class.java).toJson(mapOf("data" to mapOf("attributes" to attributes)))
    return service.createInquiry(json.toRequestBody(JSON))
  }

  override suspend fun submitDocument(sessionToken: String, inquiryId: String, submitDocumentRequest: SubmitDocumentRequest): Any =
    service.transition(sessionToken, inquiryId, submitDocumentRequest)

  override suspend fun uploadChunk(baseUrl: String, requestBody: RequestBody): Any = service.upload(baseUrl, requestBody)

  override suspend fun uploadPart(partUrl: String, requestBody: RequestBody): Any = service.upload(partUrl, requestBody)

  private companion object {
    val JSON = "application/json".toMediaType()
  }
}
