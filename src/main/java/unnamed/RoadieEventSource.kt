/*
 * Where the gig details update reads the events kept for a gig and hands on the gigs that are no
 * longer on the route (nothing creates the update, so nothing implements this yet).
 */
package unnamed

interface RoadieEventSource {

    suspend fun gigById(gigId: Int)

    suspend fun eventRelationshipsFor(gigId: Int): List<GigEventRelationship>
}
