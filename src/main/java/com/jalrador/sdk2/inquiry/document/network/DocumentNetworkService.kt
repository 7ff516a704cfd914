/*
 * Retrofit service for the document endpoints: a multipart upload of file parts, creating and
 * fetching a document, deleting an uploaded file and posting an inquiry transition. Every call is
 * a suspend function that sends the given Authorization value unchanged and returns the raw
 * Response, so callers must check the status and body themselves.
 */
package com.jalrador.sdk2.inquiry.document.network

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

internal interface DocumentNetworkService {

    /**
     * All the parts in the list are sent in one multipart request body.
     */
    @POST("/api/internal/verify/v1/document-files")
    @Multipart
    @Headers("Accept: multipart/form-data")
    suspend fun uploadDocumentFile(
        @Header("Authorization") sessionToken: String,
        @Part document: List<MultipartBody.Part>
    ): Response<DocumentFileUploadResponse>

    @POST("/api/internal/verify/v1/documents")
    suspend fun createDocument(
        @Header("Authorization") sessionToken: String,
        @Body request: CreateDocumentRequest
    ): Response<CreateDocumentResponse>

    /**
     * The Unit type means the response content is not parsed.
     */
    @DELETE("/api/internal/verify/v1/document-files/{fileId}")
    suspend fun deleteDocumentFile(
        @Header("Authorization") sessionToken: String,
        @Path("fileId") fileId: String
    ): Response<Unit>

    @POST("/api/internal/verify/v1/inquiries/{inquiryId}/transition")
    suspend fun submitDocumentForInquiry(
        @Header("Authorization") token: String,
        @Path("inquiryId") inquiryId: String,
        @Body submitDocumentRequest: SubmitDocumentRequest
    ): Response<Unit>

    /**
     * Reads a document back into the same model that the create call returns.
     */
    @GET("/api/internal/verify/v1/documents/{documentId}")
    suspend fun getDocument(
        @Header("Authorization") sessionToken: String,
        @Path("documentId") documentId: String
    ): Response<CreateDocumentResponse>
}
