/*
 * One gig's ETA report, with every field, including the gig id, kept as a string.
 */
package com.talrador.drive.android.data.remote.request.tracking

import kotlinx.serialization.Serializable

@Serializable
data class EtaTracking(
    val gigId: String,
    val eta: String,
    val etaType: String,
    val delaySeverity: String,
) : java.io.Serializable
