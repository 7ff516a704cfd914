package com.talrador.drive.android.app.views

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/** Plain alert dialogs the active-route card raises. */
object BroadcastDialog {

    /** An arrival warning with a positive and a negative choice; each runs its callback. */
    fun showArrivalDialog(
        context: Context,
        title: String,
        message: String,
        @StringRes positiveButtonLabel: Int,
        @StringRes negativeButtonLabel: Int,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonLabel) { _, _ -> onPositive() }
            .setNegativeButton(negativeButtonLabel) { _, _ -> onNegative() }
            .show()
    }
}
