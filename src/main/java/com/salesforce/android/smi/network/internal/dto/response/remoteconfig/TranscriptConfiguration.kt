package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The deployment's transcript settings: whether the end user may download the conversation's
 * transcript.
 */
@Parcelize
data class TranscriptConfiguration(val allowTranscriptDownload: Boolean = false) : Parcelable
