/*
 * Uploads a gig photo via encodeAndUpload and reports to analytics on both outcomes. On success it
 * tracks the elapsed time and returns a model with status NOT_STARTED, the response's name, id and
 * s3Link, and the given shipment ids. On any exception it logs a failure event to three managers,
 * writes a debug log and returns a failure.
 */
package com.talrador.drive.android.data.repositories

import android.text.TextUtils
import android.util.Log
import androidx.core.os.bundleOf
import com.talrador.drive.android.data.analytics.Manager
import org.joda.time.DateTime
import java.io.File
import java.util.concurrent.TimeUnit

internal suspend fun uploadGigPhotoBlock(
    repository: ImageQualityServiceRepository,
    shipmentIds: List<Int>,
    consolidationIds: List<Int>,
    filePath: String,
    parentFile: File,
    imageType: String,
    displayCode: String,
): Result<UploadImageStateDomainModel> {
    val startTime = DateTime().millis
    // Gig ids keep the list's bracketed form, for example "[1, 2]", while consolidation ids are
    // joined bare, for example "3,4".
    val gigString = shipmentIds.toString()
    val conIdString = TextUtils.join(",", consolidationIds)
    try {
        val response = repository.encodeAndUpload(
            filePath = filePath,
            parentFile = parentFile,
            shipmentIds = shipmentIds,
            imageType = imageType,
            displayCode = displayCode
        )
        // Integer division gives whole seconds, so 2500 ms elapsed is reported as 2.
        val elapsed = (DateTime().millis - startTime) / TimeUnit.SECONDS.toMillis(1)
        repository.analyticsHolder.trackPhotoUpload(gigString, conIdString, elapsed.toString())
        return Result.success(UploadImageStateDomainModel(
            name = response.name,
            gigIds = shipmentIds,
            status = IqsUploadCheck.NOT_STARTED,
            iqsId = response.id,
            iqsUrls = response.s3Link
        ))
    } catch (e: Exception) {
        val elapsed = (DateTime().millis - startTime) / TimeUnit.SECONDS.toMillis(1)
        val errorMsg = e.message ?: "Unknown error"
        // The same four values go into both this Firebase bundle and the common map passed to
        // logEvent.
        val firebaseParams = bundleOf(
            "event_action" to "photoUploadFail",
            "event_category" to "performGig"
        ).apply {
            putString("consolidation_ids", conIdString)
            putString("gig_ids", gigString)
            putString("time", elapsed.toString())
            putString("error", errorMsg)
        }
        val bundles = mutableListOf(firebaseParams)
        val managers = arrayListOf(Manager.FIREBASE, Manager.APPSFLYER, Manager.TALRADOR)
        val commonParams = hashMapOf(
            "consolidation_ids" to conIdString,
            "gig_ids" to gigString,
            "time" to elapsed.toString(),
            "error" to errorMsg
        )
        // With no analyticsLogger set, the safe call skips logging and the failure is still
        // returned.
        repository.analyticsHolder.analyticsLogger?.logEvent(
            "perform_gig_photo_upload_fail",
            bundles, managers, commonParams
        )
        Log.d("ImageQualityService", "upload not successful $errorMsg")
        // The caught exception's type and stack trace are not kept; only its message, or "Unknown
        // error", survives.
        return Result.failure(RuntimeException(errorMsg))
    }
}
