package com.talrador.drive.android.data.repositories

import android.graphics.BitmapFactory
import com.talrador.drive.android.app.utils.FileUtils
import com.talrador.drive.android.data.analytics.AnalyticsHolder
import com.talrador.drive.android.data.location.LocationProvider
import com.talrador.drive.android.data.remote.api.ImageQualityApi
import com.talrador.drive.android.data.remote.api.ImageQualityService
import com.talrador.drive.android.data.remote.request.iqs.UploadImageBody
import com.talrador.drive.android.data.remote.request.iqs.UploadImageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Uploads gig, signature and expense photos to the image-quality service (the photo blocks of this
 * package: uploadGigPhotoBlock, uploadExpensePhotoBlock, uploadSignaturePhotoBlock).
 */
class ImageQualityServiceRepository(
    private val imageQualityService: ImageQualityService,
    internal val analyticsHolder: AnalyticsHolder,
    internal val imageQualityApi: ImageQualityApi,
    internal val locationProvider: LocationProvider,
) {
    // Rotates and encodes the photo as the app's photo upload does, then sends it with its type and
    // drop-off display code. An undecodable file throws.
    suspend fun encodeAndUpload(
        filePath: String,
        parentFile: File,
        shipmentIds: List<Int>,
        imageType: String,
        displayCode: String?,
    ): UploadImageResponse = withContext(Dispatchers.IO) {
        val bitmap = BitmapFactory.decodeFile(filePath) ?: error("Unable to decode $filePath")
        val encoded = FileUtils.saveRotatedImage(bitmap, filePath, parentFile)
        imageQualityService.uploadImage(UploadImageBody(encoded, imageType, shipmentIds, displayCode))
    }
}
