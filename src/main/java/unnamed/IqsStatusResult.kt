/*
 * The outcome of a photo group's image-quality check: its message and reason (none when the check
 * ended without a verdict).
 */
package unnamed

data class IqsStatusResult(
    val groupId: String,
    val message: String?,
    val reason: String?,
)
