/*
 * The active-route screen's first state: its content is loading.
 */
package unnamed

object ActiveRouteLoading
