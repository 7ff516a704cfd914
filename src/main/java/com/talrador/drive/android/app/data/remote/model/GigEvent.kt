package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.EventType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * API 회신 Gig 이벤트 모델
 */
@Serializable
data class GigEvent(
    @SerialName("event_type")
    val eventType: EventType? = null,
    @SerialName("created_at")
    val createdAt: String,
    val location: GigLocation
) : JavaSerializable
