/*
 * The visible map area (its north-east and south-west corners) the GraphQL gig search looks in.
 */
package unnamed

data class GeoBounds(
    val northeast: GeoPoint,
    val southwest: GeoPoint,
)
