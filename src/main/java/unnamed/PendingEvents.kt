/*
 * The events OpenOrdersViewModel holds back while orders are open (its pendingEvents). No caller
 * reads or sets one yet, so it has no members.
 */
package unnamed

class PendingEvents
