/*
 * Carries a nullable single proximity alert and a list of alerts, read from the proximity_alert
 * and proximity_alerts keys; the list has no default, so the proximity_alerts key must be present.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.ProximityAlert
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProximityAlertResponse(
    @SerialName("proximity_alert")
    var proximityAlert: ProximityAlert?,
    @SerialName("proximity_alerts")
    var proximityAlertList: List<ProximityAlert>
) : java.io.Serializable
