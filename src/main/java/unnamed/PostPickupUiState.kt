/*
 * What the post-pickup return sheet shows: the stop's label, a subtitle with the pickup wait time,
 * one label per delivery and whether the sender set a wait time at all.
 */
package unnamed

data class PostPickupUiState(
    val stopLabel: String?,
    val subtitle: String,
    val deliveryLabels: List<String>,
    val hasSecondaryValue: Boolean
)
