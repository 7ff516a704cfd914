/*
 * Uploads an expense photo through the repository's encodeAndUpload with no display code. The
 * returned s3Link list becomes a success, and any thrown Exception is passed back unchanged as a
 * failure Result.
 */
package com.talrador.drive.android.data.repositories

import java.io.File

internal suspend fun uploadExpensePhotoBlock(
    repository: ImageQualityServiceRepository,
    filePath: String,
    parentFile: File,
    shipmentIds: List<Int>,
    imageType: String,
): Result<List<String>> {
    return try {
        val response = repository.encodeAndUpload(
            filePath = filePath,
            parentFile = parentFile,
            shipmentIds = shipmentIds,
            imageType = imageType,
            displayCode = null
        )
        Result.success(response.s3Link)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
