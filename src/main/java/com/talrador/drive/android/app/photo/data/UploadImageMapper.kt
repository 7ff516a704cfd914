/*
 * Builds the repository's upload domain model from a server response. It takes name, id and s3Link
 * from the response, pairs them with the caller's gigIds, and sets the status to NOT_STARTED.
 */
package com.talrador.drive.android.app.photo.data

import com.talrador.drive.android.app.data.remote.model.UploadImageResponse

fun UploadImageResponse.toUploadImageStateDomainModel(
    gigIds: List<Int>,
): ImageQualityServiceRepository.UploadImageStateDomainModel {
    return ImageQualityServiceRepository.UploadImageStateDomainModel(
        name = name,
        gigIds = gigIds,
        status = ImageQualityServiceRepository.IqsUploadCheck.NOT_STARTED,
        iqsId = id,
        iqsUrls = s3Link,
    )
}
