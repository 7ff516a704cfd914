/*
 * The image-quality check of a photo has started.
 */
package com.talrador.drive.android.app.route.active

data class PhotoIqsStarted(val photoId: String)
