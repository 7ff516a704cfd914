package update

/**
 * The part of a stored `DatabaseAuthorizationToken` row that a new event id changes: the row of
 * the session kind [isAuthenticated] gets [lastEventId].
 */
internal data class LastEventIdUpdate(
    val isAuthenticated: Boolean,
    val lastEventId: String,
)
