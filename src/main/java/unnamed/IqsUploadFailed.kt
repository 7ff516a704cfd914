/*
 * The photo of this upload request could not be uploaded for the image-quality check.
 */
package unnamed

data class IqsUploadFailed(val requestKey: String) : IqsFailureState
