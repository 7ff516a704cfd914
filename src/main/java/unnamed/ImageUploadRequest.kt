/*
 * A stop photo to upload for the image-quality check: the route, the file, the gigs and stops it
 * shows, its upload id and whether it is a pickup photo. Its key (the upload id) marks the request
 * as ongoing.
 */
package unnamed

import java.io.File

data class ImageUploadRequest(
    val routeId: Int,
    val imageFile: File,
    val gigIds: List<Int>,
    val stopIds: List<String>,
    val uploadId: String,
    val isPickup: Boolean,
) {
    fun requestKey(): String = uploadId
}
