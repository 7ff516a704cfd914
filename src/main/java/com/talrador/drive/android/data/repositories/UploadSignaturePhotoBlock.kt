/*
 * Uploads a base64 signature straight through imageQualityApi, tagged with the current location,
 * and maps the ApiResponse into a Result. Errors carry the payload text and exceptions carry their
 * message.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.remote.request.iqs.UploadImageBody
import com.talrador.drive.android.data.remote.request.iqs.UploadImageResponse
import com.skydoves.sandwich.ApiResponse

internal suspend fun uploadSignaturePhotoBlock(
    repository: ImageQualityServiceRepository,
    base64Image: String,
    shipmentIds: List<Int>,
): Result<UploadImageResponse> {
    return try {
        // A null location leaves latitude and longitude null rather than stopping the upload.
        val location = repository.locationProvider.getLocation()
        val body = UploadImageBody(
            image = base64Image,
            imageType = "signature",
            shipmentIds = shipmentIds,
            dropOffLocation = null,
            latitude = location?.latitude,
            longitude = location?.longitude
        )
        // A null message or any other failure subtype falls back to "Upload failed"; exceptions
        // thrown by the calls themselves are caught below.
        when (val response = repository.imageQualityApi.uploadImage(body)) {
            is ApiResponse.Success -> Result.success(response.data)
            is ApiResponse.Failure -> Result.failure(
                RuntimeException(
                    when (response) {
                        is ApiResponse.Failure.Error -> response.payload.toString()
                        is ApiResponse.Failure.Exception -> response.message
                        else -> null
                    } ?: "Upload failed"
                )
            )
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
