/*
 * What a map gig search found: the REST answer's consolidations and, when GraphQL is on, the
 * consolidations and gigs of the GraphQL search (null when that search was off or failed).
 */
package unnamed

import com.talrador.drive.android.data.model.Consolidation

data class GigSearchResult(
    val consolidations: List<Consolidation>?,
    val graphQlConsolidations: List<Consolidation>?,
    val graphQlGigs: List<Consolidation>?,
)
