package com.jalrador.sdk2.inquiry.governmentid.network

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId
import kotlinx.parcelize.Parcelize

/**
 * The arguments a government-id submit is sent with, kept by the state that submits them: the
 * chosen ID's class and the kept picture of each side taken, by the side's server key.
 */
@Parcelize
data class GovernmentIdRequestArguments(
  val idClass: String,
  val images: Map<String, GovernmentId.GovernmentIdImage>,
) : Parcelable
