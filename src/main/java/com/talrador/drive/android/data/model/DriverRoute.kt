/*
 * DriverRoute models a route as an optional polyline plus ordered stops, each stop holding pickup
 * and delivery gig ids at one location. splitStops rebuilds the route against open gigs and
 * gathers their consolidation ids along the way. Stop methods compare a stop's gig ids with
 * GigDetail events and times to decide arrival, completion and readiness. arriveBy is parsed with
 * Joda-Time into the device's default zone. Key lookups match on buildKey, which joins the
 * coordinates, the pickup flag and the first gig id.
 */
package com.talrador.drive.android.data.model

import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.data.remote.response.gigevents.EventType
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

@Serializable
class DriverRoute(
        val polyline: String?,
        val stops: List<Stop>,
        val consolidationIds: List<Int> = emptyList()
) : java.io.Serializable {

    /**
     * With openGigs null, each stop keeps its pickups and deliveries as they are and no
     * consolidation ids are gathered. Otherwise only accepted gigs found in openGigs survive, and
     * pickups already confirmed are dropped. For each stop the output order is a pickup stop, then
     * one stop per delivery group, then leftover deliveries. The polyline is reused unchanged.
     */
    fun splitStops(openGigs: ArrayList<GigDetail>?, incoming: Boolean): DriverRoute {
        val splittedStops = mutableListOf<Stop>()
        val newConsolidationIds = mutableListOf<Int>()
        for (stop in stops) {
            // First check for any consolidation overlap before splitting stops
            val pickups = if (openGigs == null) ArrayList(stop.pickups) else mutableListOf<Int>()
            val deliveries = if (openGigs == null) ArrayList(stop.deliveries) else mutableListOf<Int>()
            val consolidationStops = mutableMapOf<String, MutableList<Int>>()
            openGigs?.let {
                for (gigId in stop.pickups) {
                    for (gig in it) {
                        if (gig.id == gigId && gig.isAccepted &&
                                !gig.hasEvent(EventType.PICKUP_CONFIRMED)) {
                            // Consolidation ids are collected across all stops without duplicates,
                            // in first-seen order.
                            if (!newConsolidationIds.contains(gig.consolidationId)) {
                                newConsolidationIds.add(gig.consolidationId)
                            }
                            pickups.add(gigId)
                        }
                    }
                }
                for (gigId in stop.deliveries) {
                    for (gig in it) {
                        if (gig.id == gigId && gig.isAccepted) {
                            if (!newConsolidationIds.contains(gig.consolidationId)) {
                                newConsolidationIds.add(gig.consolidationId)
                            }
                            // Deliveries are grouped by agent name (empty if none), formatted
                            // address and return flag, with whitespace stripped. For example, two
                            // gigs with the same agent and address but different isReturnGig
                            // values end in "true" and "false" and so get separate stops.
                            val homeAddress = (gig.deliveryAgent?.name
                                    ?: "") + gig.deliveryLocation.formatFullAddress() + gig.isReturnGig()
                            val homeAddressWithoutWhitespace = homeAddress.filterNot { it.isWhitespace() }
                            val gigIds = consolidationStops[homeAddressWithoutWhitespace] ?: mutableListOf()
                            gigIds.add(gigId)
                            consolidationStops[homeAddressWithoutWhitespace] = gigIds
                        }
                    }
                }
            }
            if (pickups.isNotEmpty()) {
                val pickupsRoute = Stop(stop.arriveBy, stop.location, pickups, emptyList())
                splittedStops.add(pickupsRoute)
            }
            if (consolidationStops.isNotEmpty()) {
                consolidationStops.values.forEach { gigsAtStop ->
                    val route = Stop(stop.arriveBy, stop.location, emptyList(), gigsAtStop)
                    splittedStops.add(route)
                    deliveries.removeAll(gigsAtStop)
                }
            }
            // Leftover deliveries arise only when openGigs is null. An outgoing route gets one
            // stop per delivery, while an incoming route keeps them together in one stop.
            if (deliveries.isNotEmpty()) {
                if (!incoming) {
                    deliveries.forEach { delivery ->
                        splittedStops.add(Stop(stop.arriveBy, stop.location, emptyList(), listOf(delivery)))
                    }
                } else {
                    val deliveriesRoute = Stop(stop.arriveBy, stop.location, emptyList(), deliveries)
                    splittedStops.add(deliveriesRoute)
                }
            }
        }
        return DriverRoute(polyline, splittedStops, newConsolidationIds)
    }

    /**
     * Counts every stop with no pickups, including a stop that has no deliveries either.
     */
    fun countDeliveryOnlyStops(): Int {
        var count = 0
        for (stop in stops) {
            if (!stop.hasPickups()) {
                count += 1
            }
        }
        return count
    }

    /**
     * Within each stop, deliveries come before pickups; distinct keeps the first occurrence of
     * each id.
     */
    fun getAllGigIds(): List<Int> {
        if (stops.isEmpty()) {
            return emptyList()
        }
        val gigIds = mutableListOf<Int>()
        for (stop in stops) {
            gigIds.addAll(stop.deliveries + stop.pickups)
        }
        return gigIds.distinct()
    }

    /**
     * For example, ids 5 and 7 give "5,7", and a route with no stops gives an empty string.
     */
    fun getGigIdsString(): String {
        val gigIds = getAllGigIds()
        return gigIds.joinToString(",")
    }

    /**
     * Equality is structural over all three fields and matches hashCode below, so equal routes
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DriverRoute) return false
        if (polyline != other.polyline) return false
        if (stops != other.stops) return false
        if (consolidationIds != other.consolidationIds) return false
        return true
    }

    @Serializable
    class Stop(
            val arriveBy: String?,
            val location: BasicLocation,
            val pickups: List<Int>,
            val deliveries: List<Int>
    ) : java.io.Serializable {
        /**
         * A stop with both kinds of ids reports only its pickups.
         */
        fun getStopIds(): List<Int> {
            return if (hasPickups()) pickups else deliveries
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Stop) return false
            if (arriveBy != other.arriveBy) return false
            if (location != other.location) return false
            if (pickups != other.pickups) return false
            if (deliveries != other.deliveries) return false
            return true
        }

        override fun hashCode(): Int {
            var result = arriveBy?.hashCode() ?: 0
            result = 31 * result + location.hashCode()
            result = 31 * result + pickups.hashCode()
            result = 31 * result + deliveries.hashCode()
            return result
        }

        /**
         * For example, latitude 33.7, longitude -84.4 and pickups [12] give
         * "33.7/_-84.4/_true/_12". A stop with no ids uses "0".
         */
        fun buildKey(): String {
            val latitude = location.latitude.toString()
            val longitude = location.longitude.toString()
            val id = if (getStopIds().isEmpty()) "0" else getStopIds().first().toString()
            val hasPickups = hasPickups()
            return "$latitude/_$longitude/_$hasPickups/_$id"
        }

        fun hasPickups(): Boolean {
            return pickups.isNotEmpty()
        }
        /**
         * A pickup stop looks for ARRIVED_AT_PICKUP and any other stop looks for
         * ARRIVED_AT_DELIVERY. One matching gig among the stop's ids is enough, and a null list
         * gives false.
         */
        fun hasArrived(gigEvents: List<GigDetail>?): Boolean {
            var arrived = false
            if (gigEvents != null) {
                var gigEventType = EventType.ARRIVED_AT_DELIVERY
                if (pickups.isNotEmpty()) {
                    gigEventType = EventType.ARRIVED_AT_PICKUP
                }
                for (gig in gigEvents) {
                    val ids = if (hasPickups()) pickups else deliveries
                    if (ids.contains(gig.id)) {
                        if (gig.hasEvent(gigEventType)) {
                            arrived = true
                        }
                    }
                }
            }
            return arrived
        }

        /**
         * Returns true as soon as one listed gig in this stop's deliveries is a return gig; events
         * are not inspected.
         */
        fun hasCompletedDelivery(gigEvents: List<GigDetail>?): Boolean {
            val properDelivery = if (gigEvents == null) {
                false
            } else {
                var completedDelivery = false
                for (gig in gigEvents) {
                    if (deliveries.contains(gig.id)) {
                        if (gig.isReturnGig()) {
                            completedDelivery = true
                            break
                        }
                    }
                }
                completedDelivery
            }
            return properDelivery
        }

        /**
         * Checks whether all pickups/deliveries are completed at a stop.
         */
        fun allGigsDone(gigs: List<GigDetail>, roomRepository: TalradorRoomRepository): Boolean {
            // Every gig in the list is checked, not only this stop's ids. A pickup stop needs a
            // confirmed or attempted pickup. A delivery stop needs DELIVERY_CONFIRMED or a stored
            // delivery record, so each gig costs a repository lookup. An empty list returns true
            // because 0 equals 0.
            var doneCount = 0
            for (gig in gigs) {
                if (hasPickups()) {
                    if (gig.hasEvent(EventType.PICKUP_CONFIRMED) ||
                            gig.hasEvent(EventType.PICKUP_ATTEMPTED)) {
                        doneCount++
                    }
                } else {
                    val gigId = gig.id
                    val record = roomRepository.getDeliveryRecord(gigId)
                    if (gig.hasEvent(EventType.DELIVERY_CONFIRMED) || record != null) {
                        doneCount++
                    }
                }
            }
            return doneCount == gigs.size
        }

        /**
         * True when any open gig whose id is among getStopIds is an automated pickup gig.
         */
        fun hasMatchingOpenGig(openGigs: ArrayList<GigDetail>): Boolean {
            var hasMatch = false
            for (od in openGigs) {
                if (getStopIds().contains(od.id)) {
                    if (od.isAutomatedPickupGig) {
                        hasMatch = true
                    }
                }
            }
            return hasMatch
        }

        /**
         * When arriveBy falls before the earliest gig pickup, the method returns that gig's
         * pickupDateTime. Otherwise it returns arriveBy parsed, which is null when arriveBy is
         * missing.
         */
        fun getArriveTime(gigs: List<GigDetail>?): DateTime? {
            return if (!isArriveTimeMatched(gigs)) {
                parseArriveBy()
            } else {
                findFirstDetail(gigs)?.pickupDateTime ?: parseArriveBy()
            }
        }

        fun isArriveTimeMatched(gigs: List<GigDetail>?): Boolean {
            val stopTime = parseArriveBy()
            val firstPickupTime = findFirstDetail(gigs)
            // Joda treats a null argument to isBefore as the current time, so with no gig pickup
            // time this compares arriveBy with now.
            return stopTime != null && stopTime.isBefore(firstPickupTime?.pickupDateTime)
        }

        /**
         * In case there is a stop on a long route that isn't due for a while, check
         * if the current time with +30 minutes would be after the pickup window
         * for better time management before you need to go get the item
         */
        fun isNearTime(gigs: List<GigDetail>?): Boolean {
            // The fold keeps the gig with the earliest pickupWindowDateTime, seeded by the first
            // gig whose pickupWindow is set.
            val pickupTime = gigs?.fold(null) { a: GigDetail?, b: GigDetail ->
                if (b.pickupWindow != null && a == null) b else {
                    val bDate = b.pickupWindowDateTime
                    if (bDate != null && bDate.isBefore(a?.pickupWindowDateTime)) b else a
                }
            }
            val windowEnd = pickupTime?.pickupWindowDateTime
            if (windowEnd != null) {
                val stopTime = parseArriveBy()
                // For example, with a window ending at 14:00, an arriveBy of 13:45 plus 30 minutes
                // is 14:15, which is later, so the result is true even if now is earlier.
                return (stopTime != null && stopTime.plusMinutes(30).isAfter(windowEnd)) ||
                DateTime().plusMinutes(30).isAfter(windowEnd)
            } else {
                return false
            }
        }

        /**
         * A pickup stop always counts as ready. For a delivery stop, every gig among its
         * deliveries needs no incoming leg or a complete one, checked against the whole list. It
         * also needs a confirmed pickup, no enroute-to-pickup event, or no events at all. Gigs
         * outside the deliveries are ignored.
         */
        fun isDeliveryReady(gigs: List<GigDetail>): Boolean {
            if (!hasPickups()) {
                for (current in gigs) {
                    if (deliveries.contains(current.id)) {
                        val incomingLeg = current.hasAutomatedReturnGig ?: false
                        val incomingLegComplete = current.isConsolidationComplete(gigs)
                        val hasPick = current.hasEvent(EventType.PICKUP_CONFIRMED)
                        val hasEnroutePick = current.hasEvent(EventType.ENROUTE_TO_PICKUP)
                        var events = current.events
                        // Null events count as an empty list, so eventsCount is 0 and the event
                        // condition passes.
                        if (events == null) {
                            events = mutableListOf()
                        }
                        val eventsCount = events.size
                        if ((!incomingLeg || incomingLegComplete) && (hasPick || !hasEnroutePick || eventsCount <= 0)) {
                            continue
                        } else {
                            return false
                        }
                    }
                }
            }
            return true
        }

        companion object {
            /**
             * Returns the gig with the earliest pickupDateTime, seeded by the first gig whose
             * pickupTime is set; a null list gives null.
             */
            fun findFirstDetail(gigs: List<GigDetail>?): GigDetail? {
                return gigs?.fold(null) { a: GigDetail?, b: GigDetail? ->
                    if (b?.pickupTime != null && a == null) b else {
                        // Here aDate holds the candidate gig's time and bDate the time of the gig
                        // kept so far.
                        val aDate = b?.pickupDateTime
                        val bDate = a?.pickupDateTime
                        if (aDate != null && aDate.isBefore(bDate)) b else a
                    }
                }
            }
        }

        /**
         * A value with fractional seconds matches the first pattern and one without falls back to
         * the second. A value neither pattern accepts throws from the fallback parse.
         */
        fun parseArriveBy(): DateTime? {
            if (arriveBy.isNullOrEmpty()) return null
            return try {
                DateTimeFormat
                    .forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                    .parseDateTime(arriveBy)
                    .withZone(DateTimeZone.getDefault())
            } catch (e: IllegalArgumentException) {
                DateTimeFormat
                    .forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                    .parseDateTime(arriveBy)
                    .withZone(DateTimeZone.getDefault())
            }
        }

        override fun toString(): String {
            return "Stop(arriveBy=$arriveBy, location=$location, pickups=$pickups, deliveries=$deliveries)"
        }
    }

    override fun hashCode(): Int {
        var result = polyline?.hashCode() ?: 0
        result = 31 * result + stops.hashCode()
        result = 31 * result + consolidationIds.hashCode()
        return result
    }

    /**
     * The lookup uses Stop.equals, so any structurally equal stop matches.
     */
    fun indexOfStop(stop: Stop): Int {
        return stops.indexOf(stop)
    }

    /**
     * Only deliveries are searched. The index comes from the last stop sharing the found stop's
     * key, which can differ from that stop when keys coincide.
     */
    fun indexOfStopForGig(gigId: Int): Int {
        for (stop in stops) {
            if (stop.deliveries.contains(gigId)){
                return indexOfStopKey(stop.buildKey())
            }
        }
        return -1
    }

    fun indexOfStopKey(key: String?): Int {
        // Returns -1 when nothing matches; a null key never matches because buildKey never returns
        // null.
        return stops.indexOfLast { stop -> stop.buildKey() == key }
    }

    fun getFirstArriveTime(): DateTime? {
        return if (stops.isEmpty()) null else stops.first().parseArriveBy()
    }

    /**
     * For example, six delivery-only stops with a first arrival yesterday give true. If the first
     * arrival is null, Joda compares with now, which is later than three days ago, so only the
     * count decides.
     */
    fun isLongRouteDueSoon(): Boolean {
        val firstStopDueDate = getFirstArriveTime()
        val threeDaysTime = DateTime().minusDays(3)
        return countDeliveryOnlyStops() > 5 && threeDaysTime.isBefore(firstStopDueDate)
    }

    fun hasStops(): Boolean {
        return stops.isNotEmpty()
    }

    companion object {
        /**
         * Null gives false. A list made only of return gigs, or an empty one, gives true.
         * Otherwise the result needs a non-return gig with ENROUTE_TO_PICKUP.
         */
        fun hasEnrouteOrAllComplete(groupedGigs: List<GigDetail>?): Boolean {
            if (groupedGigs == null) {
                return false
            }
            var hasProperEnroute = false
            for (gig in groupedGigs) {
                if (gig.hasEvent(EventType.ENROUTE_TO_PICKUP) && !gig.isReturnGig()) {
                    hasProperEnroute = true
                    break
                }
            }
            val returnGigs = groupedGigs.filter { gig ->
                gig.isReturnGig()
            }
            val groupedGigSize = groupedGigs.size
            val returnSize = returnGigs.size
            return if (returnSize == groupedGigSize) true else hasProperEnroute
        }
    }

    override fun toString(): String {
        return "DriverRoute(polyline=$polyline, stops=$stops, consolidationIds=$consolidationIds)"
    }
}
