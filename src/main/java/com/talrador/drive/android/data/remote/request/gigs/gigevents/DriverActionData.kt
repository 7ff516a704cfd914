/*
 * Pairs an action id with its attributes, sent as BulkGigEvent's optional driverActionData.
 */
package com.talrador.drive.android.data.remote.request.gigs.gigevents

import kotlinx.serialization.Serializable

@Serializable
data class DriverActionData(
    val attributes: DriverActionAttributes,
    val actionId: String,
) : java.io.Serializable
