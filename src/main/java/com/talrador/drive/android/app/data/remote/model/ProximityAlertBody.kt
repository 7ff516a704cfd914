/*
 * Wraps one non-null proximity alert, written under the key proximity_alert by
 * kotlinx.serialization and also usable with Java serialization.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.ProximityAlert
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProximityAlertBody(
    @SerialName("proximity_alert")
    var proximityAlert: ProximityAlert
) : java.io.Serializable
