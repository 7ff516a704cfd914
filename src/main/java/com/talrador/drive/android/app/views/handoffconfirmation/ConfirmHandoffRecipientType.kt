/*
 * Lists who can receive a handoff, pairing each code string with the string resource id of its
 * label.
 */
package com.talrador.drive.android.app.views.handoffconfirmation

import androidx.annotation.StringRes

import com.talrador.drive.android.app.R

enum class ConfirmHandoffRecipientType(val code: String, @param:StringRes val labelRes: Int) {
    CUSTOMER("customer", R.string.confirm_handoff_recipient_customer),
    FAMILY_OR_FRIEND("family_or_friend", R.string.confirm_handoff_recipient_family_or_friend),
    STAFF("staff", R.string.confirm_handoff_recipient_staff),
}
