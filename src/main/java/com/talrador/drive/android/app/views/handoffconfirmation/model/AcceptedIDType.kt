/*
 * Lists the ID kinds a recipient may show, pairing each display string resource with the text
 * value that submissions and local saves store.
 */
package com.talrador.drive.android.app.views.handoffconfirmation.model

import com.talrador.drive.android.app.R

enum class AcceptedIDType(
    val displayName: Int,
    val value: String
) {
    DRIVERS_LICENSE(R.string.accepted_id_drivers_license, "drivers_license"),
    MILITARY_ID(R.string.accepted_id_military_id, "military_id"),
    PASSPORT(R.string.accepted_id_passport, "passport_visa"),
    GOVERNMENT_ID(R.string.accepted_id_government_id, "other_federal_state_id");
}
