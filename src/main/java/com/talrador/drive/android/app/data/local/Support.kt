/*
 * Immutable support details for a gig; defaults make Support() an empty record with gigId -1.
 */
package com.talrador.drive.android.app.data.local

data class Support(
    val gigId: Int = -1,
    val senderSupportContacted: String = "",
    val senderSupportName: String = "",
    val additionalInfoReturn: String = "",
    val scanMethod: String = "",
    val idType: String = ""
)
