/*
 * Models a driver's route as a serializable list of stops. Each stop holds pickup or delivery gig
 * ids at one location, with an optional arrive-by timestamp string. Route methods look up stops by
 * gig id or by a derived stop id. getCorrectedDriverRoute rebuilds the stop list from GigDetail
 * records, keeping accepted gigs and collecting their consolidation ids and batch scans. Most
 * status checks (started, finished, arrived, available) read the event histories of GigDetail
 * lists the caller passes in, so their results depend on which gigs the caller supplies. A stop's
 * identity is a string built from its coordinates, its pickup flag and one gig id, and both the
 * index lookups and isActive compare that string.
 */
package com.talrador.drive.android.app.data.model

import com.talrador.drive.android.app.ActiveRouteSubscription.Route as DriverRouteResponse
import com.talrador.drive.android.app.ActiveSearchSubscription.Route as DriverRouteResult
import com.talrador.drive.android.app.ActiveRouteSubscription.Ordered_stop as StopResponse
import com.talrador.drive.android.app.ActiveSearchSubscription.Ordered_stop as StopResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * All fields are mutable vars. batchScans maps a scan key to a map from gig id to GigDetail, the
 * shape built in getCorrectedDriverRoute.
 */
@Serializable
data class DriverRoute(
        @SerialName("route_polyline") var polyline: String?,
        var stops: MutableList<Stop>,
        var consolidationIds: MutableList<Int> = mutableListOf(),
        var batchScans: Map<String, Map<Int, GigDetail>>? = mutableMapOf(),
        @SerialName("delivery_type") var deliveryType: DeliveryType? = null) : java.io.Serializable {

    // Conversion from this type is not available and always throws.
    constructor(driverRoute: DriverRouteResponse)
            : this(null, throw NullPointerException())

    // Conversion from this type is not available and always throws.
    constructor(driverRoute: DriverRouteResult)
            : this(null, throw NullPointerException())

    /** Every gig of the route once, deliveries before pickups within a stop. */
    fun getAllGigIds(): List<Int> = stops.flatMap { it.deliveries + it.pickups }.distinct()

    /** The route's order (shipment) numbers that carry batch scans, in the map's order. */
    fun getFulfilledOrderIds(): List<String> = batchScans?.keys?.toList().orEmpty()

    /**
     * A route is long when it has more than five delivery stops and its last stop arrives more
     * than three hours from now. For example, six delivery stops with the last arriving in four
     * hours gives true. When the last stop has no arrival time, Joda's isBefore(null) compares
     * against now, so the second condition is false.
     */
    fun isLongRoute() : Boolean {
        val lastStopArrivalTime = lastArrival
        return (deliveries > 5
                && DateTime.now().plusHours(3).isBefore(lastStopArrivalTime))
    }

    // Returns -1 if gid did not match any current stop.
    fun getIndexByGigId(gigId: Int, isPickup: Boolean): Int {
        // Stops are checked in list order. The first stop whose pickups or deliveries (chosen by
        // isPickup) contain the gig wins, and its index is then looked up again through its
        // stopId.
        for (stop in stops) {
            if (isPickup && stop.pickups.contains(gigId)) {
                return getIndexById(stop.stopId)
            } else if (!isPickup && stop.deliveries.contains(gigId)) {
                return getIndexById(stop.stopId)
            }
        }
        return -1
    }

    /**
     * The loop scans every stop without stopping early, so when two stops share a stopId the index
     * of the last one is returned. If none match, the result is -1.
     */
    fun getIndexById(stopId: String) : Int {
        var index = -1
        stops.forEachIndexed { i, stop ->
            if (stop.stopId == stopId) {
                index = i
            }
        }
        return index
    }

    fun getIndex(stop: Stop) : Int {
        // Matching uses data-class equality, so a different stop instance with equal fields also
        // matches.
        return stops.indexOf(stop)
    }

    fun getConsolidationIdsString(gigDetails: List<GigDetail>): String {
        // Joins the distinct consolidation ids in first-seen order with commas; for example, ids
        // 7, 3, 7 give "7,3". An empty list gives an empty string.
        val conIdsList = gigDetails.map{ it.consolidationId }.distinct()
        var conIdsString = ""
        for (i in 0 until conIdsList.size) {
            conIdsString += conIdsList[i]
            if (i < conIdsList.size - 1) {
                conIdsString += ","
            }
        }
        return conIdsString
    }

    /**
     * With a null gigDetails, every stop's gigs are carried over unfiltered. With a list, only
     * gigs found in it and accepted are kept. The result keeps the polyline and leaves
     * deliveryType at its null default.
     */
    fun getCorrectedDriverRoute(gigDetails: List<GigDetail>?, isBulkDelivery: Boolean): DriverRoute {
        // Rebuilds the stops from the accepted gigs and collects their consolidations and batch scans.
        val correctedStops = mutableListOf<Stop>()
        val newConsolidationIds = mutableListOf<Int>()
        val newBatchScans = mutableMapOf<String, MutableMap<Int, GigDetail>>()
        var primaryDelivery: GigDetail? = null
        if (!gigDetails.isNullOrEmpty()) {
            primaryDelivery = gigDetails.firstOrNull{ it.isLabelPickup() }
        }

        gigDetails?.run {
            forEach {
                val batchScan = it.requiredBatchScan
                // Gigs with a null or empty requiredBatchScan are skipped. If the same gig id
                // appears twice under one scan key, the first GigDetail stays.
                if (batchScan != null && batchScan.isNotEmpty()) {
                    if (!newBatchScans.containsKey(batchScan)) {
                        newBatchScans[batchScan] = mutableMapOf()
                    }
                    if (newBatchScans[batchScan]!![it.id] == null) {
                        newBatchScans[batchScan]!![it.id] = it
                    }
                }
            }
        }

        // Each original stop can expand into several stops that share its location and arrive-by.
        // They are added in this order: one pickup stop, then one stop per delivery group, then
        // the leftover deliveries.
        stops.forEach { stop ->
            val removedPickups = when {
                // With no gig list, the stop's own ids are the starting point, and they pass
                // through to the output unchanged.
                gigDetails == null -> stop.pickups.toMutableList()
                else -> mutableListOf<Int>()
            }

            val removedDeliveries = when {
                gigDetails == null -> stop.deliveries.toMutableList()
                else -> mutableListOf<Int>()
            }

            // Stop is local/bulk delivery if multiple orders come from and go to same Address and
            // Delivery Agent.
            // The new local/bulk delivery stops are stored by <Address,Agent> tag mapped to
            // a list of gig IDs sharing that tag.
            val localDeliveryStops = hashMapOf<String, MutableList<Int>>()

            // Accepted pickups that are not yet confirmed go to one pickup stop.
            stop.pickups.forEach { gigId ->
                gigDetails?.run {
                    forEach {
                        if (it.id == gigId && it.isAccepted() && !it.hasEvent(EventType.PICKUP_CONFIRMED)) {
                            // Consolidation ids stay unique across all stops, in the order they
                            // are first seen.
                            if (!newConsolidationIds.contains(it.consolidationId)) {
                                newConsolidationIds.add(it.consolidationId)
                            }
                            removedPickups.add(gigId)
                        }
                    }
                }
            }

            // Accepted deliveries are grouped by agent, address and return flag.
            stop.deliveries.forEach { gigId ->
                gigDetails?.run {
                    forEach {
                        if (it.id == gigId && it.isAccepted()) {
                            if (!newConsolidationIds.contains(it.consolidationId)) {
                                newConsolidationIds.add(it.consolidationId)
                            }
                            // Whitespace is stripped from the whole tag. For example, agent "A B"
                            // at "1 Main St" with isReturnGig false gives "AB1MainStfalse". Gigs
                            // with equal tags share one delivery stop.
                            val stopTag = ("${it.deliveryAgent?.name ?: ""}${it.deliveryLocation.oneLineAddress}${it.isReturnGig}").filterNot { it.isWhitespace() }
                            val gigsPerStop = localDeliveryStops[stopTag] ?: mutableListOf()
                            gigsPerStop.add(gigId)
                            localDeliveryStops[stopTag] = gigsPerStop
                        }
                    }
                }
            }

            if (removedPickups.isNotEmpty()) {
                correctedStops.add(Stop(stop.arriveBy, stop.location, removedPickups, emptyList()))
            }

            // The groups live in a HashMap, so the new delivery stops come out in hash order, not
            // in the original delivery order.
            if (localDeliveryStops.isNotEmpty()) {
                localDeliveryStops.forEach {
                    correctedStops.add(Stop(stop.arriveBy, stop.location, emptyList(), it.value))
                    // Grouped ids are taken out of the leftovers so that no delivery is emitted
                    // twice.
                    removedDeliveries.removeAll(it.value)
                }
            }

            if (removedDeliveries.isNotEmpty()) {
                // In bulk mode, all leftover deliveries except the primary label-pickup id go into
                // one stop. Otherwise each leftover delivery gets its own single-delivery stop.
                if (isBulkDelivery) {
                    removedDeliveries.remove(primaryDelivery?.id)
                    if (removedDeliveries.size > 0) {
                        correctedStops.add(Stop(stop.arriveBy, stop.location, emptyList(), removedDeliveries))
                    }
                } else {
                    removedDeliveries.forEach { gigId ->
                        correctedStops.add(Stop(stop.arriveBy, stop.location, emptyList(), listOf(gigId)))
                    }
                }

            }
        }

        return DriverRoute(polyline, correctedStops, newConsolidationIds, newBatchScans)
    }

    fun isValid() : Boolean = !stops.isEmpty()

    /**
     * A null list counts as finished, and so does an empty list. Any gig whose event list is null
     * or has fewer than six entries makes the result false, and the loop stops there.
     */
    fun isFinished(gigDetails: List<GigDetail>?): Boolean {
        if (gigDetails == null) {
            return true
        }

        var finished = true
        gigDetails.run {
            forEach {
                if ((it.events?.size ?: 0) < 6) {
                    finished = false
                    return@run
                }
            }
        }

        return finished
    }

    fun isStarted(gigDetails: List<GigDetail>?): Boolean {
        if (gigDetails == null) {
            return false
        }

        // The route counts as started when a non-return gig has ENROUTE_TO_PICKUP, or when every
        // gig is a return gig. An empty list passes the second check (0 == 0) and gives true.
        var started = gigDetails.any{ it.hasEvent(EventType.ENROUTE_TO_PICKUP) && !it.isReturnGig }
        if (gigDetails.filter {it.isReturnGig}.size == gigDetails.size) {
            started = true
        }

        return started
    }

    @Serializable
    data class Stop(@SerialName("arrive_by") var arriveBy: String?,
                    var location: BasicLocation,
                    var pickups: List<Int>,
                    var deliveries: List<Int>) : java.io.Serializable {

        // Conversion from this type is not available and always throws.
        constructor(stop: StopResponse)
                : this(null, throw NullPointerException(), emptyList(), emptyList())

        // Conversion from this type is not available and always throws.
        constructor(stop: StopResult)
                : this(null, throw NullPointerException(), emptyList(), emptyList())

        /**
         * arriveBy is parsed first with milliseconds, then without them, and the result is
         * converted to the device's default zone. A null or empty string gives null. A string that
         * fits neither pattern makes the second parse throw IllegalArgumentException.
         */
        val estimatedArrivalTime: DateTime?
            get() {
                arriveBy?.also { arriveBy ->
                    if (arriveBy.isEmpty()) {
                        return null
                    }

                    val dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

                    return try {
                        dateTimeFormatter.parseDateTime(arriveBy).withZone(DateTimeZone.getDefault())
                    } catch (e: IllegalArgumentException) {
                        DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").parseDateTime(arriveBy).withZone(DateTimeZone.getDefault())
                    }
                }
                return null
            }

        val isPickup : Boolean
            get() {
                return !pickups.isEmpty()
            }

        val stopId : String
            get() {
                // Example: a delivery stop with coordinates rendered as 1.0 and 2.0 and first
                // delivery 42 gives "1.0/_2.0/_false/_42". Pickup stops use their last pickup id
                // instead, and an empty list contributes 0.
                return "${location.latitude}/_${location.longitude}/_${isPickup}/_${if (isPickup) pickups.lastOrNull() ?: 0 else deliveries.firstOrNull() ?: 0}"
            }

        /**
         * Returns true only when the stop has an arrival time that is before the earliest gig's
         * pickupDateTime. If that pickupDateTime is null, Joda compares the arrival against now
         * instead.
         */
        fun isArriveByEarlier(gigDetails: List<GigDetail>?) : Boolean {
            var isArriveEarlier = false
            estimatedArrivalTime?.also { arriveTime ->
                val earliestPcTime = getEarliestGigDetail(gigDetails)?.pickupDateTime
                if (arriveTime.isBefore(earliestPcTime)) {
                    isArriveEarlier = true
                }
            }
            return isArriveEarlier
        }

        /**
         * Returns true when the arrival time plus 30 minutes, or now plus 30 minutes, is after the
         * earliest pickup window end. For example, with a window ending at 10:00 and an arrival at
         * 9:40, 10:10 is after it, so the result is true. If no window end is found, the result is
         * false.
         */
        fun isArriveByOrNowCloseToPickupWindow(gigDetails: List<GigDetail>?) : Boolean {
            var isArriveByCloseToPcWindow = false
            val earliestPcWindow = getEarliestPickupWindowGigDetail(gigDetails)?.pickupWindowEnd
            earliestPcWindow?.also { pcWindow ->
                estimatedArrivalTime?.also { arriveBy ->
                    val eta = arriveBy.plusMinutes(30)
                    if (eta?.isAfter(pcWindow) == true) {
                        isArriveByCloseToPcWindow = true
                    }
                }

                // This check runs even when the stop has no arrival time, so a window ending
                // within the next 30 minutes, or already past, is enough.
                val now = DateTime.now().plusMinutes(30)
                if (now.isAfter(pcWindow)) {
                    return true
                }

            }
            return isArriveByCloseToPcWindow
        }

        fun isActive(activeStopId: String) : Boolean {
            return activeStopId == stopId
        }

        fun hasArrived(stopGigDetails: List<GigDetail>?) : Boolean {
            if (stopGigDetails == null) {
                return false
            }

            // Pickup stops look for ARRIVED_AT_PICKUP and other stops for ARRIVED_AT_DELIVERY.
            // Only gigs that belong to this stop count, and one such gig is enough.
            val arriveEvent = if (!pickups.isEmpty()) EventType.ARRIVED_AT_PICKUP else EventType.ARRIVED_AT_DELIVERY
            val tagGigs = if (isPickup) pickups else deliveries
            var arrived = false
            stopGigDetails.run {
                forEach {
                    if (tagGigs.contains(it.id) && it.hasEvent(arriveEvent)) {
                        arrived = true
                        return@run
                    }
                }
            }

            return arrived
        }

        fun isStarted(stopGigDetails: List<GigDetail>?): Boolean {
            if (stopGigDetails == null) {
                return false
            }

            // Unlike the route-level isStarted, return gigs are not excluded here and gig ids are
            // not matched against this stop.
            return stopGigDetails.any { it.hasEvent(EventType.ENROUTE_TO_PICKUP) }
        }

        fun isReturnStop(stopGigDetails: List<GigDetail>?): Boolean {
            if (stopGigDetails == null) {
                return false
            }

            var isReturn = false
            stopGigDetails.run {
                forEach {
                    // Only ids in this stop's deliveries list are checked, and the first matching
                    // return gig ends the loop.
                    if (deliveries.contains(it.id) && it.isReturnGig) {
                        isReturn = true
                        return@run
                    }
                }
            }

            return isReturn
        }

        fun isStopLabelPickup(stopGigDetails: List<GigDetail>): Boolean {
            var isPickup = false
            stopGigDetails.run {
                forEach {
                    // gigIds is the pickups for a pickup stop and the deliveries otherwise.
                    if (gigIds.contains(it.id) && it.isLabelPickup()) {
                        isPickup = true
                    }
                }
            }
            return isPickup
        }

        fun getEarliestGigDetail(gigDetails: List<GigDetail>?): GigDetail? {
            if (gigDetails == null) {
                return null
            }

            var earliestGig: GigDetail? = null
            // A gig is taken when nothing is chosen yet and it has a pickupTime, or when its
            // pickupDateTime is before the current choice's.
            gigDetails.forEach { gd ->
                if ((gd.pickupTime == null || earliestGig != null)
                        && (gd.pickupDateTime == null || !gd.pickupDateTime!!.isBefore(earliestGig?.pickupDateTime))) {
                    return@forEach
                }

                // Example trace: the first gig with a pickupTime set is taken, a later gig with an
                // earlier pickupDateTime replaces it, and a later gig with a null pickupDateTime
                // is skipped. A null list, or no qualifying gig, gives null.
                earliestGig = gd
            }

            return earliestGig
        }

        fun getEarliestPickupWindowGigDetail(gigDetails: List<GigDetail>?): GigDetail? {
            if (gigDetails == null) {
                return null
            }

            var earliestGigByWindow: GigDetail? = null
            // Uses the same selection as getEarliestGigDetail, with pickupWindow as the presence
            // check and pickupWindowEnd as the ordering key.
            gigDetails.forEach { gd ->
                if ((gd.pickupWindow == null || earliestGigByWindow != null)
                        && (gd.pickupWindowEnd == null || !gd.pickupWindowEnd!!.isBefore(earliestGigByWindow?.pickupWindowEnd))) {
                    return@forEach
                }

                earliestGigByWindow = gd
            }

            return earliestGigByWindow
        }

        fun getArriveTime(gigDetails: List<GigDetail>?): DateTime? {
            // When the stop's own arrival is earlier than the earliest gig pickup time, the pickup
            // time is returned, so the later of the two wins. Otherwise the parsed arrival is
            // returned, which may be null.
            return if (isArriveByEarlier(gigDetails)) {
                getEarliestGigDetail(gigDetails)?.pickupDateTime
            } else estimatedArrivalTime
        }

        /** Pickup stops are always available; Delivery stops must wait for orders to be collected. */
        fun isAvailable(stopGigDetails: List<GigDetail>) : Boolean {
            var isAvailable = true
            if (!isPickup) {
                stopGigDetails.forEach { gd ->
                    if (deliveries.contains(gd.id)) {
                        // A delivery whose gig requires a return blocks the stop, unless it is the
                        // last gig of its consolidation within the given list. Any other delivery
                        // is available if its pickup is confirmed, if it has no ENROUTE_TO_PICKUP
                        // event, or if it has no events at all. The first blocking delivery
                        // returns false at once.
                        if (!gd.isReturnRequired() || gd.isLastGigInConsolidation(stopGigDetails)) {
                            isAvailable = gd.hasEvent(EventType.PICKUP_CONFIRMED) || !gd.hasEvent(EventType.ENROUTE_TO_PICKUP) || (gd.events?.size ?: 0) == 0
                            if (!isAvailable) {
                                return isAvailable
                            }
                        } else {
                            isAvailable = false
                            return isAvailable
                        }
                    }
                }
            }
            return isAvailable
        }

        /**
         * Every gig passed in is counted, not just this stop's ids, so the result is true only
         * when every gig in the list is finished. An empty list gives 0 == 0 and counts as
         * finished.
         */
        fun isStopFinished(stopGigDetails: List<GigDetail>) : Boolean {
            var tagFinishedOrders = 0
            stopGigDetails.forEach { gd ->
                if (isPickup && (gd.hasEvent(EventType.PICKUP_CONFIRMED) || gd.hasEvent(EventType.PICKUP_ATTEMPTED))) {
                    tagFinishedOrders += 1
                } else if (!isPickup && gd.hasEvent(EventType.DELIVERY_CONFIRMED)) {
                    tagFinishedOrders += 1
                }
            }
            return tagFinishedOrders == stopGigDetails.size
        }

        val gigIds : List<Int>
            get() {
                return if (isPickup) pickups else deliveries
            }
    }

    /**
     * Holds the same ids as getAllGigIds, but lists pickups before deliveries within each stop.
     * Later duplicates are dropped.
     */
    val gigIds : List<Int>
        get() {
            val gigIds = mutableListOf<Int>()
            if (stops.isNotEmpty()) {
                for (stop in stops) {
                    if (!stop.pickups.isEmpty()) {
                        gigIds.addAll(stop.pickups)
                    }
                    if (!stop.deliveries.isEmpty()) {
                        gigIds.addAll(stop.deliveries)
                    }
                }
                return gigIds.distinct()
            }
            return gigIds
        }

    val lastArrival : DateTime?
        get() {
            if (stops.isEmpty()) {
                return null
            }
            // The time comes from the last stop in list order, not the latest arrival among all
            // stops.
            return stops.last().estimatedArrivalTime
        }

    val idsString : String
        get() {
            // Example: ids 4 and 9 give "4,9"; a route with no gigs gives an empty string.
            val gigIds = gigIds
            var ids = ""
            for (i in 0 until gigIds.size) {
                ids += gigIds[i]
                if (i < gigIds.size - 1) {
                    ids += ","
                }
            }
            return ids
        }

    /**
     * Counts stops without pickups, not delivery gigs, so a stop with three deliveries adds one.
     */
    val deliveries : Int
        get() {
            var deliveries = 0
            for (stop in stops) {
                if (!stop.isPickup) {
                    deliveries += 1
                }
            }
            return deliveries
        }

    fun hasPickupCompleted(stopGigDetails: List<GigDetail>?): Boolean {
        if (stopGigDetails == null) {
            return false
        }

        // Any gig in the list with PICKUP_CONFIRMED is enough, whichever stop it belongs to.
        return stopGigDetails.any { it.hasEvent(EventType.PICKUP_CONFIRMED) }
    }

    fun isBulkDelivery(assignedConsolidations: List<Consolidation>) : Boolean {
        // Only the first consolidation is consulted, and an empty list gives false.
        return assignedConsolidations.firstOrNull()?.isBulkDelivery?.also{return it} ?: false
    }
}
