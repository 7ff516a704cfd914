/*
 * UI outcomes of an upload: Success carries the stored id, Loading carries no data, and Error
 * carries a nullable message.
 */
package com.talrador.drive.android.app.photo.data

sealed class UploadImageState {
    data class Success(val id: String) : UploadImageState()
    data object Loading : UploadImageState()
    data class Error(val message: String?) : UploadImageState()
}
