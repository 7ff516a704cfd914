package com.talrador.drive.android.app.views

import com.talrador.drive.android.app.data.model.AccessKey

/**
 * Called when the action button of an access key card is tapped: the id the card was bound
 * with, its key, and the callbacks that put the card into its success or failure state.
 */
fun interface AccessKeyClickListener {
    fun onClick(id: Int, accessKey: AccessKey, onSuccess: () -> Unit, onFailure: () -> Unit)
}
