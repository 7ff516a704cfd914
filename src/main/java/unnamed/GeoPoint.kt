/*
 * A point of the map as the GraphQL gig search takes it.
 */
package unnamed

data class GeoPoint(
    val lng: Double,
    val lat: Double,
)
