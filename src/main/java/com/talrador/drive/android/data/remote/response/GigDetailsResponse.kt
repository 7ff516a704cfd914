/*
 * Wraps a list of GigDetail items, serializable by kotlinx and Java.
 */
package com.talrador.drive.android.data.remote.response

import com.talrador.drive.android.data.model.GigDetail
import kotlinx.serialization.Serializable

@Serializable
data class GigDetailsResponse(val gigDetails: List<GigDetail>) : java.io.Serializable
