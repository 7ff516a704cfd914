/*
 * Serializable payload with one type field, which defaults to "persona" when omitted.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class InquiryCheckBody(
    val type: String = "persona"
) : java.io.Serializable
