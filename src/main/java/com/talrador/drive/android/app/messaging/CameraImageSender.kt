/*
 * Sends the photo at the fragment's current photo path: the path goes to the fragment's upload
 * step first, then the file goes to the view model.
 */
package com.talrador.drive.android.app.messaging

import java.io.File

internal class CameraImageSender(
    private val fragment: MessagingFragment
) {
    suspend fun send() {
        val imageFile = File(fragment.currentPhotoPath)
        fragment.uploadImageMessage(imageFile.path)
        fragment.viewModel.sendImage(imageFile)
    }
}
