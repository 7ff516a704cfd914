/*
 * One event kept for a gig: its raw event name and its metadata.
 */
package unnamed

data class GigEventRelationship(
    val event: String,
    val metaData: Map<String, String>? = null,
)
