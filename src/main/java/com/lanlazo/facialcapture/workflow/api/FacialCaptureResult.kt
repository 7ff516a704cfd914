package com.lanlazo.facialcapture.workflow.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable that holds the output of a facial capture.
 *
 * @property image the captured image as a [ByteArray].
 * @property resultCode the result code of the capture.
 * @property warnings a list of Strings with any warnings of the capture.
 */
@Parcelize
data class FacialCaptureResult(
        val image: ByteArray,
        val resultCode: String,
        val warnings: List<String>
) : Parcelable
