/*
 * Immutable record pairing a photo id with an in-progress flag and an error title and message.
 */
package com.talrador.drive.android.app.views

data class IqsPhotoStatus(
    val inProgress: Boolean,
    val errorString: String,
    val errorTitle: String,
    val photoId: String
)
