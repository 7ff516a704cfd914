/*
 * Serializable description of a stop's gig, mapping the JSON keys reference_id and
 * delivery_contact_name onto referenceId and recipient.
 */
package com.talrador.drive.android.app.data.model

import java.io.Serializable
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class StopGig(
    var id: Int,
    var title: String,
    @SerialName("reference_id")
    var referenceId: String?,
    var description: String,
    @SerialName("delivery_contact_name")
    var recipient: String,
    var sender: Sender?
) : Serializable
