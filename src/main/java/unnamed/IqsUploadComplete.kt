/*
 * The photo upload is done and needs no further image-quality wait.
 */
package unnamed

object IqsUploadComplete
