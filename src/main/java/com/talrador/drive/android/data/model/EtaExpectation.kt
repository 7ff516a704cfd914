/*
 * Records an ETA expectation for one gig at a given position, carrying several timestamps as
 * strings and a pickup state.
 */
package com.talrador.drive.android.data.model

import com.talrador.drive.android.core.eta.EtaPickupStates

import kotlinx.serialization.Serializable

@Serializable
data class EtaExpectation(
    var gigId: String,
    var expectationTimestamp: String,
    var expectationType: EtaPickupStates,
    var etaTimestamp: String,
    var etaBETimestamp: String?,
    var latitude: Double,
    var longitude: Double,
    var unformattedTimeStamp: String = ""): java.io.Serializable {

    /**
     * Builds a new instance with every field copied except the ETA timestamp, so the receiver is
     * left unchanged even though its fields are mutable.
     */
    fun withEtaTimestamp(etaTimestamp: String): EtaExpectation {
        return EtaExpectation(gigId, expectationTimestamp, expectationType, etaTimestamp, etaBETimestamp, latitude, longitude, unformattedTimeStamp)
    }
}
