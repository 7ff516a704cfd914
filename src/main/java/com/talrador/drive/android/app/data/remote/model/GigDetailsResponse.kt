package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.GigDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * API 회신 Gig 상세 목록 응답 모델
 */
@Serializable
data class GigDetailsResponse(
    @SerialName("gigs")
    val gigDetails: List<GigDetail>
) : JavaSerializable
