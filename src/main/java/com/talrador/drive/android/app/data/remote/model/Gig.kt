package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * API 회신 Gig 모델
 */
@Serializable
data class Gig(
    @SerialName("gig_id")
    val gigId: Long,
    val events: List<GigEvent> = emptyList()
) : JavaSerializable
