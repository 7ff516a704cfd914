/*
 * Decodes a server reply whose nullable available object carries two nullable flags, read from the
 * JSON keys activeRoute and activeSearch.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DriverServerStatusResponse(
	val available: DriverStatus?
) : java.io.Serializable {
	@Serializable
	data class DriverStatus(
		@SerialName("activeRoute") val activeRouteAvailable: Boolean?,
		@SerialName("activeSearch") val activeSearchAvailable: Boolean?
	) : java.io.Serializable
}
