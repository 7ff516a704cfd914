/*
 * Request body whose only field, type, defaults to "persona".
 */
package com.talrador.drive.android.data.remote.request.idv

import kotlinx.serialization.Serializable

@Serializable
data class InquiryCheckBody(
    val type: String = "persona"
) : java.io.Serializable
