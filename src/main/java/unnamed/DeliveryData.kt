/*
 * A delivery stop as the driver's route holds it: the stop and the gigs delivered there.
 */
package unnamed

data class DeliveryData(
    val stopId: String,
    val gigIds: List<Int>,
)
