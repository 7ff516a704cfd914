/*
 * A stop completion the active route tracks: whether it has finished.
 */
package unnamed

data class StopCompletionState(
    var isFinished: Boolean = false,
)
