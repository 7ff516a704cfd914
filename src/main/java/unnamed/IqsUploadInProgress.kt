/*
 * The photo of this upload request is being uploaded for the image-quality check.
 */
package unnamed

data class IqsUploadInProgress(val requestKey: String)
