/*
 * Request body for selfie verification. Every field is nullable and defaults to null, so callers
 * set only the fields they need.
 */
package com.talrador.drive.android.data.remote.request.idv

import kotlinx.serialization.Serializable

@Serializable
data class SelfieVerificationBody(
    var manual: Boolean? = null,
    var encoded: String? = null,
    var metadata: SelfieVerificationMetadata? = null,
    var uuid: String? = null,
    var reason: String? = null
) : java.io.Serializable
