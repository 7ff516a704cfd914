/*
 * Where the gig details update reads the events kept for a gig and hands on the gigs that are no
 * longer on the route, and where a confirmed delivery records its event for the gig (nothing creates the
 * update or GigEventsRepositoryV2, so nothing implements this yet).
 */
package unnamed

interface RoadieEventSource {

    suspend fun gigById(gigId: Int)

    suspend fun eventRelationshipsFor(gigId: Int): List<GigEventRelationship>

    suspend fun updateDelivered(gigId: Int, event: String)
}
