/*
 * Models a consolidation, a batch of gigs driven as one route, and turns it into the values and
 * labels the driver screens show. Data comes in through the ConsolidationResponse constructor or
 * serialization, and later snapshots are merged in with update. Most members are computed getters
 * that walk gigs, their items or stops each time they are read, so their results follow the
 * current mutable fields. Several labels share one rule: if any item dimension or weight is
 * missing, they fall back to the gigs' estimated sizes. Trip duration and completion time share a
 * rule too, counting each delivery stop but each distinct non-delivery location only once.
 */
package com.talrador.drive.android.data.model

import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.ceil
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import com.talrador.drive.android.data.remote.response.consolidations.ConsolidationResponse

/**
 * Can be serialized by kotlinx.serialization and by Java serialization. All fields except id are
 * nullable and mutable, and update overwrites them in place. The gigLabelsMap default is computed
 * once from the gigs argument and is not refreshed when gigs is reassigned later, except inside
 * update.
 */
@Serializable
data class Consolidation(
    var id: Int,
    var title: String? = null,
    var state: State? = null,
    var distance: Float? = null,
    var driveTime: Int? = null,
    var payout: Float? = null,
    var bearing: Int? = null,
    var route: String? = null,
    var pickupTime: String? = null,
    var deliveryDeadline: String? = null,
    var location: BasicLocation? = null,
    var expensesEnabled: Boolean? = null,
    var driverOffer: Offer? = null,
    var size: GigSize? = null,
    var stops: ArrayList<Waypoint>? = null,
    var payoutBreakdown: PayoutBreakdown? = null,
    var gigs: ArrayList<Gig>? = null,
    var supportId: String? = null,
    var tippingEnabled: Boolean? = null,
    var senders: List<Sender>? = null,
    var batchId: String? = null,
    var firstStop: BasicLocation? = null,
    var lastStop: BasicLocation? = null,
    var sender: Sender? = null,
    var isBulkDelivery: Boolean? = null,
    var isSeattle: Boolean? = null,
    var gigLabelsMap: Map<Int, String?>? = gigs?.associate { it.id to it.label },
    var idvIntervalMinutes: Int? = null,
    // The number of deliveries the map search reports for it.
    var consolidationsNum: Int? = null,
) : java.io.Serializable {
    // The serial names are the same lowercase strings that the response constructor maps by hand.
    @Serializable
    enum class State {
        @SerialName("scheduled")
        SCHEDULED,
        @SerialName("published")
        PUBLISHED,
        @SerialName("assigned")
        ASSIGNED,
        @SerialName("completed")
        COMPLETED,
        @SerialName("canceled")
        CANCELED,
    }

    // A missing id becomes -1, and an unknown status or size string becomes null. Null entries in
    // stops, gigs and senders are dropped. firstStop and lastStop come from the raw list, so a
    // null first or last entry leaves them null. gigLabelsMap keys each gig id (-1 for a null gig
    // or id) to a null label, and duplicate keys collapse to one entry. location, driverOffer and
    // idvIntervalMinutes are not set here.
    constructor(response: ConsolidationResponse) : this(
        id = response.id ?: -1,
        title = response.title,
        state = when (response.status) {
            "scheduled" -> State.SCHEDULED
            "published" -> State.PUBLISHED
            "assigned" -> State.ASSIGNED
            "completed" -> State.COMPLETED
            "canceled" -> State.CANCELED
            else -> null
        },
        distance = response.distance?.toFloat(),
        driveTime = response.driveTime?.toInt(),
        payout = response.payout?.toFloat(),
        bearing = response.bearing,
        route = response.route,
        pickupTime = response.pickupTime,
        deliveryDeadline = response.deliveryDeadline,
        expensesEnabled = response.expensesEnabled,
        size = when (response.size) {
            "small" -> GigSize.SMALL
            "medium" -> GigSize.MEDIUM
            "large" -> GigSize.LARGE
            "extra_large" -> GigSize.EXTRA_LARGE
            "huge" -> GigSize.HUGE
            else -> null
        },
        stops = response.stops?.mapNotNull { stop -> stop?.let { Waypoint(it) } }?.toCollection(ArrayList()),
        payoutBreakdown = response.payoutBreakdown?.let { PayoutBreakdown(it) },
        gigs = response.gigs?.mapNotNull { gig -> gig?.let { Gig(it) } }?.toCollection(ArrayList()),
        supportId = response.supportId,
        tippingEnabled = response.tippingEnabled,
        senders = response.senders?.mapNotNull { sender -> sender?.let { Sender(it) } }?.toCollection(ArrayList()),
        batchId = response.batchId,
        firstStop = response.stops?.firstOrNull()?.location?.let { BasicLocation(it) },
        lastStop = response.stops?.lastOrNull()?.location?.let { BasicLocation(it) },
        sender = response.senders?.firstOrNull()?.let { Sender(it) },
        isBulkDelivery = response.isBulkDelivery,
        isSeattle = response.isSeattle,
        gigLabelsMap = response.gigs?.associate { gig -> (gig?.id ?: -1) to null },
    )

    // Returns the item count with a "+" suffix when estimates are involved, or "-" when the count
    // is below 1.
    val quantityLabel: String
        get() {
            // Example: items with quantities 2, 0 and 1 give 2 + 1 + 1 = 4.
            var q = gigs?.sumBy { gig ->
                gig.items.sumBy {
                    // Assume 1 item when the quantity is not set.
                    maxOf(it.quantity, 1)
                }
            } ?: 0

            if (hasItemsWithEstimates()) {
                return "$q+"
            }

            return if (q < 1) "-" else q.toString()
        }

    // Uses the same per-item minimum of 1 as quantityLabel, with no suffix and 0 when there are no
    // gigs.
    val totalQuantity: Int
        get() = gigs?.sumOf { gig -> gig.items.sumOf { maxOf(it.quantity, 1) } } ?: 0

    // Estimated dimension of the last gig, used when item dimensions are incomplete
    fun dimensionsFallback(): String {
        // Example: a last gig whose estimated maxDimension is 24.7 gives "< 24\"", because toInt
        // truncates. A gig with no estimate resets the value to 0.0.
        var estimate = 0.0
        gigs.takeIf { !it.isNullOrEmpty() }?.forEach { gig ->
            estimate = gig.estimatedSize?.maxDimIn ?: gig.estimatedSize?.secondMaxDimIn ?: 0.0
        }

        return if (estimate > 0.0) "< ${estimate.toInt()}\"" else "-"
    }

    // Shows the largest single item dimension, rounded up and tagged L, W or H, across all items
    // of all gigs.
    val largestDimensionLabel: String
        get() {
            var maxDimension = 0f
            var unitLabel = ""
            var assumptionNeeded = false
            gigs.takeIf { !it.isNullOrEmpty() }?.forEach { gig ->
                gig.items.takeIf { it.isNotEmpty() }?.forEach { item ->
                    listOf(
                        (item.length ?: 0f) to "L",
                        (item.width ?: 0f) to "W",
                        (item.height ?: 0f) to "H",
                    ).forEach { (value, label) ->
                        if (value == 0f) assumptionNeeded = true
                        // The strict comparison keeps the first axis found when two values tie.
                        if (value > maxDimension) {
                            maxDimension = value
                            unitLabel = label
                        }
                    }
                }
            }

            // A single zero or missing dimension on any item forces the fallback. Example: one
            // item 10.2 x 5 x 3 gives "11\" L", but 10.2 x 0 x 3 uses dimensionsFallback.
            if (maxDimension > 0f && !assumptionNeeded)
                return "${ceil(maxDimension).toInt()}\" $unitLabel"

            return dimensionsFallback()
        }

    // Takes the heaviest single item across all gigs, treating a missing weight as 0.
    val maxWeightLabel: String
        get() {
            var maxWeight = 0f
            gigs.takeIf { !it.isNullOrEmpty() }?.forEach { gig ->
                gig.items.takeIf { it.isNotEmpty() }?.forEach { item ->
                    if (item.weight ?: 0f > maxWeight)
                        maxWeight = item.weight ?: 0f
                }
            }

            // Rounds up, so 12.3 lbs is shown as "13 lbs". A weight of 0 shows "-".
            val weightLbs = ceil(maxWeight).toInt()
            return if (weightLbs > 0) "$weightLbs lbs" else "-"
        }

    // Unlike maxWeightLabel this truncates, so 12.3 lbs gives 12.
    val maxWeight: Int
        get() {
            var maxWeight = 0f
            gigs?.forEach { gig ->
                gig.items.forEach { item ->
                    val weight = item.weight ?: 0f
                    if (weight > maxWeight) maxWeight = weight
                }
            }
            return maxWeight.toInt()
        }

    // Returns all three dimensions of the item that holds the largest single value, with the same
    // fallback rule as largestDimensionLabel.
    val dimensionsLabel: String
        get() {
            var maxDimension = 0f
            var dimensions = ""
            var assumptionNeeded = false
            gigs.takeIf { !it.isNullOrEmpty() }?.forEach { gig ->
                gig.items.takeIf { it.isNotEmpty() }?.forEach { item ->
                    listOf(
                        (item.length ?: 0f) to "L",
                        (item.width ?: 0f) to "W",
                        (item.height ?: 0f) to "H",
                    ).forEach { (value, label) ->
                        if (value == 0f) assumptionNeeded = true
                        if (value > maxDimension) {
                            maxDimension = value
                            // Float values print with a decimal, so an item 10.2 x 5 x 3 gives
                            // "10.2\" x 5.0\" x 3.0\"".
                            dimensions = "${item.length}\" x ${item.width}\" x ${item.height}\""
                        }
                    }
                }
            }

            if (maxDimension > 0f && !assumptionNeeded)
                return dimensions

            return dimensionsFallback()
        }

    // Sums weight times quantity over all items and prefers that total. If it can't be used, it
    // shows the sum of the gigs' estimated weights as an upper bound.
    val totalWeightLabel: String
        get() {
            var totalWeight = 0f
            var assumptionNeeded = false
            gigs.takeIf { !it.isNullOrEmpty() }?.forEach { gig ->
                if (gig.items.isEmpty()) {
                    // A gig with no items can't be weighed exactly, so the estimate path is
                    // forced.
                    assumptionNeeded = true
                    return@forEach
                }
                gig.items.forEach { item ->
                    if ((item.weight ?: 0f) == 0f) assumptionNeeded = true
                    // Here quantity is not raised to 1, so an item with quantity 0 adds no weight.
                    // Example: 2.5 lbs x 3 plus 1 lb x 1 gives 8.5, shown as "9 lbs".
                    totalWeight += item.weight?.let { it * item.quantity } ?: 0f
                }
            }

            val estimatedWeight = gigs?.sumOf { it.estimatedSize?.weightLb ?: 0.0 } ?: 0.0

            if (totalWeight > 0f && !assumptionNeeded)
                return "${ceil(totalWeight).toInt()} lbs"

            if (estimatedWeight > 0.0)
                return "< ${ceil(estimatedWeight).toInt()} lbs"

            return "-"
        }

    // Parses pickupTime with milliseconds first and falls back to the pattern without them. A null
    // or blank pickupTime returns a fresh DateTime(). A new formatter is built on every read.
    val pickupDateTime: DateTime
        get() {
            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            if (!pickupTime.isNullOrBlank()) {
                return try {
                    formatter.parseDateTime(pickupTime).withZone(DateTimeZone.getDefault())
                } catch (e: IllegalArgumentException) {
                    // Only an IllegalArgumentException from the first pattern reaches this branch.
                    // A failure here propagates to the caller.
                    DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").parseDateTime(pickupTime)
                        .withZone(DateTimeZone.getDefault())
                }
            }
            return DateTime()
        }

    // Uses base payout plus tip from payoutBreakdown when it exists, and otherwise
    // estimatedPayout.
    val payoutText: String
        get() {
            val decimalFormat = DecimalFormat("#.00")

            val payout = payoutBreakdown?.run {
                basePayout.plus(tip)
            } ?: estimatedPayout

            // The "#.00" pattern always prints two decimals and makes the integer digit optional,
            // so 12.5 gives "12.50" and 0.5 gives ".50".
            return decimalFormat.format(payout)
        }

    val averagePayout: Float
        get() {
            // Splits the tip evenly over the gigs. Example: a tip of 6 over 3 gigs gives 2.0. A
            // null gig list divides by 1.
            return (payoutBreakdown?.tip ?: 0f) / (gigs?.size ?: 1)
        }

    val estimatedPayout: Float
        get() {
            var gigsPayout = 0f
            gigs?.forEach { gigsPayout += it.estimatedPayout ?: 0f }

            // When the driver offer has a breakdown, the summed gig payouts go through its
            // totalWith. Otherwise the sum is ignored and the stored payout is used.
            driverOffer?.payoutBreakdown?.let { return it.getPayoutWithExtra(gigsPayout) }

            return payout ?: 0f
        }

    val distanceLabel: String
        get() {
            val decimalFormat = DecimalFormat("##")
            // RoundingMode.UP with no decimal places rounds any fraction up, so 12.1 gives "13".
            decimalFormat.roundingMode = RoundingMode.UP

            return distance?.let { decimalFormat.format(it) } ?: "-"
        }

    // A non-null gig list wins even when none of its gigs has a sender. senders is used only when
    // gigs is null.
    val senderList
        get() = gigs?.mapNotNull { it.sender } ?: senders ?: listOf()
    // Gig ids from every stop, in stop order. An id served by several stops repeats.
    val stopItems
        get() = stops?.flatMap { it.gigIds } ?: listOf()

    val gigIds: List<Int>
        get() = gigs?.map { it.id } ?: listOf()

    val firstEstimateKey: String
        get() = gigs?.getOrNull(0)?.estimateKey ?: ""

    val deliveryCount: Int
        get() = stops?.count { it.locationCategory == "delivery" } ?: 0

    // Drive time plus the time spent at each delivery and at each distinct pickup location
    val totalDurationMinutes: Int
        get() {
            // Locations are compared with equals through contains, so two stops at equal locations
            // count once. Example: pickups at A (10 min) and A (10 min) plus two 5-minute
            // deliveries give 20 minutes on top of driveTime.
            val visitedLocations = ArrayList<Any>()
            var stopMinutes = 0
            if (!stops.isNullOrEmpty()) {
                for (stop in stops!!) {
                    if (stop.locationCategory == "delivery") {
                        stopMinutes += stop.durationMinutes
                        continue
                    }
                    if (!visitedLocations.contains(stop.location)) {
                        stopMinutes += stop.durationMinutes
                        visitedLocations.add(stop.location)
                    }
                }
            }
            return (driveTime ?: 0) + stopMinutes
        }

    val combinedDescription: String
        get() {
            // Descriptions are joined with no separator.
            var description = ""
            if (!gigs.isNullOrEmpty()) {
                for (gig in gigs!!) {
                    description += gig.description
                }
            }
            return description
        }

    val allAttachments: ArrayList<Any?>
        get() {
            val result = ArrayList<Any?>()
            if (!gigs.isNullOrEmpty()) {
                // Null or empty attachment lists are skipped. The order follows gig order.
                for (gig in gigs!!) {
                    gig.attachments?.takeIf { it.isNotEmpty() }?.let { result.addAll(it) }
                }
            }
            return result
        }

    // Null requirements are dropped, and a requirement shared by several gigs appears once.
    fun allRequirements() =
        gigs?.flatMap { gig -> gig.requirements.filterNotNull() }?.distinct() ?: listOf()

    fun estimatedCompletionTime(extraMinutes: Int): DateTime {
        if (driveTime == null) {
            // With no drive time the estimate returns at once, so extraMinutes and stop durations
            // are not added.
            return DateTime().minusMinutes(1)
        }
        // pickupDateTime is a getter, so each read here parses pickupTime again.
        val start = if (pickupDateTime.isBeforeNow) DateTime() else pickupDateTime
        // The stop total starts from the caller's extra minutes, then follows the same rule as
        // totalDurationMinutes.
        var stopMinutes = extraMinutes
        val visitedLocations = ArrayList<Any>()
        if (!stops.isNullOrEmpty()) {
            for (stop in stops!!) {
                if (stop.locationCategory == "delivery") {
                    stopMinutes += stop.durationMinutes
                    continue
                }
                if (!visitedLocations.contains(stop.location)) {
                    stopMinutes += stop.durationMinutes
                    visitedLocations.add(stop.location)
                }
            }
        }
        return start.plusMinutes(driveTime ?: 0).plusMinutes(stopMinutes)
    }

    fun getGigLabel(gigId: Int): String? {
        // Returns the first gig with a matching id, or null when there is none or gigs is null.
        return gigs?.firstOrNull { gig -> gig.id == gigId }?.label
    }

    /** This consolidation with the driver's offer on it (the cached pending offer, or none). */
    fun copyWithOffer(offer: Offer?): Consolidation = copy(driverOffer = offer)

    fun getEstimatedSize(gigId: Int): EstimatedSize? {
        return gigs?.firstOrNull { gig -> gig.id == gigId }?.estimatedSize
    }

    // Checks whether the gigs have more than one distinct estimate key
    fun hasDistinctGigs(): Boolean {
        // Fewer than two gigs always gives false. Example: estimate keys "a" and "a" also give
        // false.
        gigs?.takeIf { it.size > 1 }?.let {
            val estimateKeys = it.distinctBy { gig -> gig.estimateKey }
            return estimateKeys.size > 1
        } ?: return false
    }

    fun hasDistinctGigItems(): Boolean {
        // Items are pooled across gigs and compared by description. A single gig gives false even
        // if its items differ.
        gigs?.takeIf { it.size > 1 }?.let {
            val items = it.flatMap { gig -> gig.items }
            val estimate = items.distinctBy { item -> item.description }
            return estimate.size > 1
        } ?: return false
    }

    fun hasMultiplePickups(): Boolean {
        // Pickup stops at equal locations count as one address.
        val pickups = stops?.filter { it.locationCategory == "pickup" } ?: listOf()
        val pickupAddresses = pickups.distinctBy { it.location }
        return pickupAddresses.size > 1
    }

    fun hasAdditionalStops(): Boolean {
        // True only when there are at least three stops. A null stop list counts as zero.
        return (stops?.size ?: 0) > 2
    }

    fun isValid(): Boolean {
        // Requires a positive id, distance, drive time and payout, a non-empty route and title, a
        // bearing, at least two stops and at least one sender. Null numbers count as 0 and fail.
        return id > 0
                && !route.isNullOrEmpty()
                && !title.isNullOrEmpty()
                && distance ?: 0f > 0f
                && driveTime ?: 0 > 0
                && payout ?: 0f > 0f
                && bearing != null
                && stops?.count()?.let{ it > 1} ?: false
                && senders?.isNotEmpty() ?: false
    }

    fun hasFlaggedStop(): Boolean {
        return stops?.any { it.isReturnStop } ?: false
    }

    fun hasPayout(): Boolean {
        // True if the tip, the net tip or the summed gig estimated payouts are positive.
        return payoutBreakdown?.tip ?: 0f > 0f || payoutBreakdown?.netTip ?: 0f > 0f || gigs?.sumOf { it.estimatedPayout?.toDouble() ?: 0.0 }?.let { it > 0 } ?: false
    }

    fun hasOffer(): Boolean {
        return driverOffer != null
    }

    // True when a gig is missing its estimated size is false; otherwise true when any gig
    // has no items or an item lacks its quantity, weight or dimensions
    fun hasItemsWithEstimates(): Boolean {
        // A null gig list falls through to false.
        gigs?.let { gigs ->
            if (!gigs.all { it.estimatedSize != null }) return false
            // all() is true on an empty list, so this check is what makes an empty gig list return
            // false.
            if (gigs.isEmpty()) return false

            return gigs.any { gig ->
                gig.items.isEmpty() || gig.items.any { item ->
                    item.quantity == 0
                            || (item.weight ?: 0f) == 0f
                            || (item.length ?: 0f) == 0f
                            || (item.height ?: 0f) == 0f
                            || (item.width ?: 0f) == 0f
                }
            }
        }
        return false
    }

    fun requiresTrailerOrHitch(): Boolean {
        // forEach yields Unit, so the elvis return runs only when gigs is null. A non-null list
        // that finds nothing reaches the final false.
        gigs?.forEach { gig ->
            if (gig.requires(DeliveryCertification.TRAILER_REQUIRED) || gig.requires(DeliveryCertification.HITCH_REQUIRED) || gig.needsSpecialVehicle())
                return true
        } ?: return false

        return false
    }

    fun fitsStandardVehicle(): Boolean {
        return !requiresTrailerOrHitch()
    }

    fun getLargestSize(): GigSize? {
        gigs?.let { gigs ->
            if (requiresTrailerOrHitch()) {
                return null
            }
            var max: GigSize? = null

            for (gig in gigs) {
                // HUGE returns at once. EXTRA_LARGE is kept as the best so far. Smaller sizes are
                // never returned, so a set of only small to large gigs gives null.
                if (gig.size == GigSize.HUGE) {
                    return gig.size
                } else if (gig.size == GigSize.EXTRA_LARGE) {
                    max = gig.size
                }
            }

            return max
        } ?: return null
    }

    fun isInCalifornia(): Boolean {
        // The state is matched case-insensitively against the code or the full name, and any
        // single stop is enough.
        if (!stops.isNullOrEmpty()) {
            for (stop in stops!!) {
                if (stop.location.state?.lowercase() == "ca") return true
                if (stop.location.state?.lowercase() == "california") return true
            }
        }
        return false
    }

    fun isInColorado(): Boolean {
        // Uses the same matching rule as isInCalifornia, applied to Colorado.
        if (!stops.isNullOrEmpty()) {
            for (stop in stops!!) {
                if (stop.location.state?.lowercase() == "co") return true
                if (stop.location.state?.lowercase() == "colorado") return true
            }
        }
        return false
    }

    fun isSeattleMarket(): Boolean {
        return isSeattle ?: false
    }

    fun sortStops() {
        // Sorts in place using the natural order of Waypoint. A null stop list is left as is.
        stops?.sort()
    }

    // Takes the non-null values of the given consolidation, keeping the current ones otherwise
    fun update(consolidation: Consolidation?) {
        // A null argument leaves every field unchanged. id is non-nullable in the argument, so any
        // non-null consolidation replaces it.
        id = consolidation?.id ?: id
        title = consolidation?.title ?: title
        state = consolidation?.state ?: state
        distance = consolidation?.distance ?: distance
        driveTime = consolidation?.driveTime ?: driveTime
        val offerBreakdown = consolidation?.driverOffer?.payoutBreakdown
        // A driver offer breakdown wins, and its total overrides the incoming payout.
        // expensesEnabled, payoutBreakdown, tippingEnabled, batchId, firstStop, lastStop, sender,
        // isBulkDelivery, isSeattle and idvIntervalMinutes are never touched here.
        payout = if (offerBreakdown != null) offerBreakdown.totalPayout else consolidation?.payout ?: payout
        bearing = consolidation?.bearing ?: bearing
        route = consolidation?.route ?: route
        pickupTime = consolidation?.pickupTime ?: pickupTime
        deliveryDeadline = consolidation?.deliveryDeadline ?: deliveryDeadline
        location = consolidation?.location ?: location
        driverOffer = consolidation?.driverOffer ?: driverOffer
        size = consolidation?.size ?: size
        stops = consolidation?.stops ?: stops
        gigs = consolidation?.gigs ?: gigs
        supportId = consolidation?.supportId ?: supportId
        senders = consolidation?.senders ?: senders
        // The labels are rebuilt from the incoming gigs so that they match the gigs replaced
        // above.
        gigLabelsMap = consolidation?.gigs?.associate { it.id to it.label } ?: gigLabelsMap
    }
}
