/*
 * No image-quality check is running.
 */
package unnamed

object IqsStatusIdle
