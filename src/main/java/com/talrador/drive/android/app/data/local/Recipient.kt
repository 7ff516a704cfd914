/*
 * Immutable recipient record keyed by gigId; every property has a default, so Recipient() gives a
 * placeholder with gigId -1.
 */
package com.talrador.drive.android.app.data.local

data class Recipient(
    val gigId: Int = -1,
    val recipientName: String = "",
    val recipientContacted: String = "",
    val recipientContactedOverride: Boolean = false,
    val recipientIdName: String = "",
    val recipientAuthorized: String = "",
    val birthDate: String = ""
)
