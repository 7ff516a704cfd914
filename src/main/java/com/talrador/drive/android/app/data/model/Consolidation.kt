/*
 * Models a consolidation: a batch of gigs and their stops, decoded from JSON with
 * kotlinx.serialization and also usable as a java.io.Serializable. It derives display strings and
 * checks from its stops, gigs and payout fields. A newer copy can be merged in place with
 * updateConsolidation, which keeps the current value wherever the incoming copy has null. Almost
 * all derived values are getters that are recomputed on each read from the mutable lists, so they
 * reflect the latest merge or orderStops call. Stop-time padding is computed the same way in
 * getDeliveryDeadline and estimatedDriveTime. The nested enums map server strings for size and
 * state to string resources.
 */
package com.talrador.drive.android.app.data.model

import android.content.Context
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.ViewScopeStub
import com.talrador.drive.android.app.data.local.MapConsolidation
import com.talrador.drive.android.app.utils.DateUtils2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.ceil

/**
 * The alternative JSON names let route also decode from "polyline" and size from "gig_size". When
 * "gig_labels_map" is absent, gigLabelsMap defaults to a map from each decoded gig's id to its
 * label code. Decoded gigs are read here, and with duplicate ids the last gig wins.
 */
@Serializable
data class Consolidation(
    @SerialName("id")
    var id: Int,

    @SerialName("title")
    var title: String?,

    @SerialName("state")
    var state: State?,

    @SerialName("estimated_distance")
    var distance: Float?,

    @SerialName("estimated_drive_time")
    var driveTime: Int?,

    @SerialName("total_payout")
    var payout: Float?,

    @SerialName("bearing")
    var bearing: Int?,

    @SerialName("route")
    @JsonNames("route", "polyline")
    var route: String?,

    @SerialName("pickup_time")
    var pickupTime: String?,

    @SerialName("delivery_deadline")
    var deliveryDeadline: String?,

    @SerialName("location")
    var location: BasicLocation?,

    @SerialName("expenses_enabled")
    var expensesEnabled: Boolean?,

    @SerialName("offer")
    var offer: Offer?,

    @SerialName("size")
    @JsonNames("size", "gig_size")
    var size: GigSize?,

    @SerialName("stops")
    var stops: ArrayList<Waypoint>?,

    @SerialName("payout_breakdown")
    var payoutBreakdown: PayoutBreakdown?,

    @SerialName("gigs")
    var gigs: ArrayList<Gig>?,

    @SerialName("support_id")
    var supportId: String?,

    @SerialName("tipping_enabled")
    var tippingEnabled: Boolean?,

    @SerialName("senders")
    var senders: ArrayList<Sender>?,

    @SerialName("friendly_id")
    var batchId: String?,

    @SerialName("first_stop")
    var firstStop: BasicLocation?,

    @SerialName("last_stop")
    var lastStop: BasicLocation?,

    @SerialName("sender")
    var sender: Sender?,

    @SerialName("bulk_delivery_enabled")
    var isBulkDelivery: Boolean?,

    @SerialName("is_seattle")
    var isSeattle: Boolean?,

    @SerialName("gig_labels_map")
    var gigLabelsMap: Map<Int, String?>? = gigs?.associate { it.id to it.labelCode },

    @SerialName("id_verification_interval_minutes")
    var idvIntervalMinutes: Int?,
) : java.io.Serializable {

    // Reads as 0 when payout is null, so callers can do arithmetic without a null check.
    val consolidationLevelPayout: Float
        get() = payout ?: 0F

    // Merges a newer copy field by field; a null argument changes nothing. Only the fields
    // assigned below are merged. expensesEnabled, payoutBreakdown, tippingEnabled, batchId,
    // firstStop, lastStop, sender, isBulkDelivery, isSeattle, idvIntervalMinutes and hasOffer keep
    // their current values.
    fun updateConsolidation(consolidation: Consolidation?) {
        this@Consolidation.id = consolidation?.id ?: this@Consolidation.id
        this@Consolidation.title = consolidation?.title ?: this@Consolidation.title
        this@Consolidation.state = consolidation?.state ?: this@Consolidation.state
        this@Consolidation.distance = consolidation?.distance ?: this@Consolidation.distance
        this@Consolidation.driveTime = consolidation?.driveTime ?: this@Consolidation.driveTime
        // An incoming offer's payout breakdown takes precedence: payout becomes its corrected base
        // payout even when the incoming payout is also set. Only without a breakdown does the
        // plain incoming payout, or else the current one, apply.
        val offerPayoutBreakdown = consolidation?.offer?.payoutBreakdown
        this@Consolidation.payout =
            if (offerPayoutBreakdown != null) {
                offerPayoutBreakdown.correctedBasePayout
            } else {
                consolidation?.payout ?: this@Consolidation.payout
            }
        this@Consolidation.bearing = consolidation?.bearing ?: this@Consolidation.bearing
        this@Consolidation.route = consolidation?.route ?: this@Consolidation.route
        this@Consolidation.pickupTime = consolidation?.pickupTime ?: this@Consolidation.pickupTime
        this@Consolidation.deliveryDeadline =
            consolidation?.deliveryDeadline ?: this@Consolidation.deliveryDeadline
        this@Consolidation.location = consolidation?.location ?: this@Consolidation.location
        this@Consolidation.offer = consolidation?.offer ?: this@Consolidation.offer
        this@Consolidation.size = consolidation?.size ?: this@Consolidation.size
        this@Consolidation.stops = consolidation?.stops ?: this@Consolidation.stops
        this@Consolidation.gigs = consolidation?.gigs ?: this@Consolidation.gigs
        this@Consolidation.supportId = consolidation?.supportId ?: this@Consolidation.supportId
        this@Consolidation.senders = consolidation?.senders ?: this@Consolidation.senders
        // The label map is rebuilt only from incoming gigs, which keeps it in step with the gigs
        // assigned above. When the incoming gigs are null, both the gigs and the old map stay.
        this@Consolidation.gigLabelsMap = consolidation?.gigs?.associate { it.id to it.labelCode }
            ?: this@Consolidation.gigLabelsMap
    }

    // Sorts in place by Waypoint's natural ordering. The order matters to the padding loops: a
    // non-delivery location repeated at several stops is charged the stopTime of whichever stop
    // comes first.
    fun orderStops() {
        stops?.sort()
    }

    // Gives an empty string instead of null, for direct display.
    val showableSupportId: String
        get() = supportId ?: ""

    // Without a context no resources can be read, so a literal "Medium" is returned. A null size
    // also falls back to the MEDIUM resource.
    fun getGigSizeStringShort(context: Context?): String {

        if (context == null) return "Medium"

        context.let {
            this.size?.let { size ->
                return it.getString(size.gigSizeResId)
            } ?: it.let {
                return it.getString(GigSize.MEDIUM.gigSizeResId)
            }
        }
    }

    // Builds "size - helper" text from the two resource ids of the size. A null context gives a
    // literal medium string, and a null size gives the MEDIUM pair.
    fun getGigSizeString(context: Context?, shortString: Boolean = false): String {
        if (shortString) {
            return getGigSizeStringShort(context = context)
        }

        if (context == null) return "Medium - Fits in the front seat"

        val sizeResId = size?.gigSizeResId ?: run {
            val medium = context.getString(GigSize.MEDIUM.gigSizeResId)
            val default = context.getString(GigSize.MEDIUM.gigSizeHelperResId)
            return "$medium - $default"
        }

        val sizeHelperResId = size?.gigSizeHelperResId ?: run {
            sizeResId
        }

        return context.getString(sizeResId) + " - " + context.getString(sizeHelperResId)
    }

    // The pattern always shows two decimals but only the digits needed before the point, so 12.5
    // gives "12.50" and 0.5 gives ".50".
    val formattedPrice: String
        get() = DecimalFormat("##.00").format(correctedBaseOfferPayWithTip)

    // Joins every gig's reason in gig order with no separator; it gives an empty string when there
    // are no gigs.
    val extraCompensationReason: String
        get() {
            return gigs.orEmpty().fold("") { extraCompReason, gig ->
                extraCompReason + gig.extraCompReason
            }
        }

    // Flattens the non-null certifications of all gigs and drops duplicates by equality, keeping
    // first-seen order. The result is empty when gigs is null.
    val gigCertifications: List<DeliveryCertification>
        get() {
            return gigs?.fold(mutableListOf<DeliveryCertification>()) { certs, gig ->
                certs.apply { addAll(gig.deliveryCertifications.filterNotNull()) }
            }?.distinct() ?: listOf()
        }


    // Rebuilds the certification list on each call.
    fun hasCert(cert: DeliveryCertification): Boolean =
        gigCertifications.contains(cert)

    /**
     * Gather images.
     *
     */
    val images: ArrayList<PackageImage>
        get() {
            // Gigs with null or empty image lists add nothing. A new list is built on each read,
            // so changing it does not touch the gigs.
            val images = arrayListOf<PackageImage>()
            gigs.orEmpty().forEach { gig ->
                gig.images?.takeIf { it.isNotEmpty() }?.let { images.addAll(it) }
            }
            return images
        }

    // Each item counts at least once, even with a zero quantity, so quantities 0 and 3 give 4. The
    // estimate check runs before the empty check, so a gig with an estimated size and no items
    // yields "0+".
    val itemsCount: String
        get() {
            var count = 0
            gigs?.forEach { gig ->
                count += gig.items.sumOf { it.quantity.coerceAtLeast(1) }
            }
            if (isAnyItemUsingEstimatedDimensions()) {
                return "$count+"
            }
            if (count < 1) {
                return "-"
            }
            return count.toString()
        }

    fun hasReturnStop(): Boolean {
        return stops.orEmpty().find { it.isReturnStop } != null
    }

    // Distinct pickup locations are compared by equality. Two pickup stops at the same location
    // give false. The category must match "pickup" exactly.
    fun hasMultiplePickups(): Boolean {
        val pickupLocations = mutableListOf<BasicLocation>()

        stops.orEmpty().forEach {
            if (it.locationCategory == "pickup" && !pickupLocations.contains(it.location)) {
                pickupLocations.add(it.location)
            }
        }

        return pickupLocations.size > 1
    }

    // Compares every description with the first gig's description. Fewer than two gigs always
    // gives false.
    fun hasMultipleGigDescriptions(): Boolean {
        var hasMultiple = false
        if (!gigs.isNullOrEmpty()) {
            gigs?.let { gigs ->
                if (gigs.size < 2) return false
                gigs.forEach {
                    if (it.description != gigs.first().description) {
                        hasMultiple = true
                    }
                }
            }
        }
        return hasMultiple
    }

    // A null or blank pickup time reads as now. If neither pattern parses, the
    // IllegalArgumentException from the second attempt reaches the caller. The parsed time is
    // shifted to the device's default zone.
    fun getPickupDateTime(): DateTime {
        val dateFormat: DateTimeFormatter =
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        val parsedDate = if (pickupTime.isNullOrBlank()) {
            DateTime.now()
        } else {
            // occasionally pickup times from the API will not have millis
            // and we need to try both formats
            try {
                dateFormat.parseDateTime(pickupTime).withZone(DateTimeZone.getDefault())
            } catch (e: IllegalArgumentException) {
                DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                    .parseDateTime(pickupTime).withZone(DateTimeZone.getDefault())
            }
        }

        return parsedDate
    }

    /**
     * Pickup and delivery times for the offer message.
     *
     * @param paddingTime Any padding time for deliveries
     */
    fun getOfferMessage(context: Context, paddingTime: Int): String {
        // Fills the string resource with pickup time, pickup date, delivery time and delivery date
        // in that order. A key missing from a label map passes null into the format.
        val pickupMessage = DateUtils2.getPickupLabels(context, this)
        val deliveryMessage = DateUtils2.getDeliveryDeadlineLabels(context, this, paddingTime)
        return context.getString(
            R.string.lets_you_know_about,
            pickupMessage["time"],
            pickupMessage["date"],
            deliveryMessage["time"],
            deliveryMessage["date"]
        )
    }



    // Everything numeric must be positive, so a zero distance, drive time or payout fails. At
    // least two stops and one sender are also required.
    fun hasRequiredSummaryInfo(): Boolean {
        return id > 0 &&
                !route.isNullOrEmpty() &&
                !title.isNullOrEmpty() &&
                (distance ?: 0F) > 0F &&
                (driveTime ?: 0) > 0 &&
                (payout ?: 0F) > 0F &&
                bearing != null &&
                (stops?.size ?: 0) > 1 &&
                !senders.isNullOrEmpty()
    }

    /**
     * Starts from the pickup time, or from now if the pickup time has passed, and adds the drive time
     * and the time needed at the stops. Without a drive time, a minute ago is returned.
     *
     * @return Delivery deadline + any padding needed for the driver.
     */
    fun getDeliveryDeadline(paddingTime: Int): DateTime {

        if (driveTime == null) return DateTime.now().minusMinutes(1)

        // A pickup time that has already passed is replaced by now, so the deadline never starts
        // in the past.
        val startTime = if (getPickupDateTime().isBeforeNow) {
            DateTime.now()
        } else {
            getPickupDateTime()
        }

        var totalPadding = paddingTime

        // Delivery stops always count, other stops only once per location.
        val seenGigLocations = mutableListOf<BasicLocation>()

        for (stop in stops.orEmpty()) {
            if (stop.locationCategory == "delivery") {
                totalPadding += stop.stopTime
            } else {
                if (!seenGigLocations.contains(stop.location)) {
                    totalPadding += stop.stopTime
                    seenGigLocations.add(stop.location)
                }
            }
        }

        // Example: a padding of 10, pickup stops at location A with 5 and 5 minutes, and delivery
        // stops at B with 3 and 3 minutes give 10+5+3+3=21. With a 30-minute drive time, the
        // deadline is 51 minutes after the start time.
        return startTime.plusMinutes(driveTime ?: 0).plusMinutes(totalPadding)

    }

    // Joins each stop's gig ids in stop order and keeps duplicates, so a gig at both a pickup and
    // a delivery stop appears twice.
    val waypointGigIds: List<Int>
        get() {
            stops ?: return listOf()

            return stops.orEmpty().fold(mutableListOf()) { all, waypoint ->
                all.apply { addAll(waypoint.gigIds) }
            }
        }

    val deliveryStops: Int
        get() = stops.orEmpty().filter { it.locationCategory == "delivery" }.count()

    val gigIds: List<Int>
        get() = gigs?.map { it.id } ?: listOf()

    // Returns an empty string when there are no gigs. Otherwise an index outside the list throws
    // IndexOutOfBoundsException.
    fun getGigDescription(index: Int): String {
        if (gigs.isNullOrEmpty()) {
            return ""
        }
        return (gigs as ArrayList<Gig>)[index].description
    }

    // The breakdown's total payout takes precedence over payout, and 0 is used when both are
    // missing.
    val formattedPricePayout: String
        get() = DecimalFormat("##.00").format(
            payoutBreakdown?.totalPayout ?: payout ?: 0
        )

    // With a breakdown the amount is its base payout plus tip. Without one it is
    // correctedBaseOfferPayWithTip, which may use the offer's breakdown instead.
    val returnAmount: String
        get() = DecimalFormat("#.00").format(
            if (payoutBreakdown == null) {
                correctedBaseOfferPayWithTip
            } else {
                (payoutBreakdown as PayoutBreakdown).basePayout + (payoutBreakdown as PayoutBreakdown).tip
            }
        )

    // Splits the breakdown tip evenly over the gigs: a tip of 6 with 3 gigs gives 2. A null gig
    // list divides by 1.
    val talradorTipPerGig: Float
        get() = (payoutBreakdown?.tip ?: 0F) / (gigs?.size ?: 1)

    /**
     * Builds a consolidation from its locally stored data.
     *
     * @param dbConsolidation
     */
    constructor(dbConsolidation: MapConsolidation) : this(
        id = dbConsolidation.consolidationId,
        title = null,
        state = null,
        distance = dbConsolidation.distance,
        driveTime = null,
        payout = null,
        bearing = dbConsolidation.bearing,
        route = null,
        pickupTime = null,
        deliveryDeadline = null,
        location = BasicLocation(dbConsolidation.latitude, dbConsolidation.longitude),
        expensesEnabled = null,
        offer = null,
        size = null,
        stops = null,
        payoutBreakdown = null,
        gigs = null,
        supportId = null,
        tippingEnabled = null,
        senders = null,
        batchId = null,
        firstStop = null,
        lastStop = null,
        sender = null,
        isBulkDelivery = null,
        isSeattle = null,
        gigLabelsMap = null,
        idvIntervalMinutes = null
    )

    /**
     * Builds a consolidation from its Apollo model.
     *
     * @param apolloConsolidation
     */
    constructor(apolloConsolidation: ViewScopeStub) : this(
        id = throw NullPointerException(),
        title = null,
        state = null,
        distance = null,
        driveTime = null,
        payout = null,
        bearing = null,
        route = null,
        pickupTime = null,
        deliveryDeadline = null,
        location = null,
        expensesEnabled = null,
        offer = null,
        size = null,
        stops = null,
        payoutBreakdown = null,
        gigs = null,
        supportId = null,
        tippingEnabled = null,
        senders = null,
        batchId = null,
        firstStop = null,
        lastStop = null,
        sender = null,
        isBulkDelivery = null,
        isSeattle = null,
        gigLabelsMap = null,
        idvIntervalMinutes = null
    )

    // True when at least one gig reports isTrailerRequiredRequired().
    fun hasTrailerRequiredGig() : Boolean {
      return gigs?.find { it.isTrailerRequiredRequired() } != null
    }


    // Uses Gig.GigSize, not this class's GigSize. HUGE is returned at once, EXTRA_LARGE only if no
    // HUGE gig follows. It returns null when gigs is null, when any gig needs a trailer, or when
    // no gig has either size.
    fun hasXLOrHugeGig(): Gig.GigSize? {
        val gig = gigs ?: return null

        if (hasTrailerRequiredGig()) return null

        var largeGig: Gig.GigSize? = null
        gig.forEach {
            when (it.size) {
                Gig.GigSize.EXTRA_LARGE -> largeGig = it.size
                Gig.GigSize.HUGE -> return it.size

                else -> {
                    // do nothing
                }
            }
        }
        return largeGig
    }

    // Declared in the body, so data-class equals, hashCode, copy and toString leave it out, and
    // updateConsolidation never changes it.
    var hasOffer: Boolean = false

    fun isSeattleGig(): Boolean {
        return isSeattle ?: false
    }

    // Matches any stop whose state lowercases to "ca" or "california". Null states are skipped,
    // and null stops give false.
    fun isCAGig(): Boolean {
        stops?.forEach {
            if (it.location.state?.lowercase() == "ca") {
                return true
            }

            if (it.location.state?.lowercase() == "california") {
                return true
            }
        }
        return false
    }

    // Same check as isCAGig, for "co" or "colorado".
    fun isColoradoGig(): Boolean {
        stops?.forEach {
            if (it.location.state?.lowercase() == "co") {
                return true
            }

            if (it.location.state?.lowercase() == "colorado") {
                return true
            }
        }
        return false
    }

    // Reads the first gig's sender rather than the sender field, and gives null when there are no
    // gigs.
    val senderInfo: Sender?
        get() {
            if (gigs != null && gigs?.isNotEmpty() == true) {
                return gigs?.first()?.sender
            }
        return null
        }

    // Uses the first gig with a matching id, and gives null when there is none.
    fun getEstimatedDimensions(gigId: Int): EstimatedSize? {
        return gigs?.find { it.id == gigId }?.estimatedSize
    }

    /**
     * Find a gig with provided id and return its label code.
     *
     * @param gigId
     */
    fun gigLabelCode(gigId: Int): String? {
        return gigs?.find { it.id == gigId }?.labelCode
    }

    // Checks gigs in order and stops at the first gig that decides. A gig without an estimated
    // size is skipped. A gig with an estimated size returns true if it has no items or has an
    // item with a zero quantity, weight, length, height or width. Otherwise the next gig is
    // checked.
    fun isAnyItemUsingEstimatedDimensions(): Boolean {
        gigs.orEmpty().forEach {
            if (it.estimatedSize == null) {
                // Works as a continue: it moves on to the next gig rather than returning from the
                // function.
                return@forEach
            } else {
                if (it.items.isEmpty()) {
                    return true
                } else {
                    it.items.forEach { gig ->
                        if (gig.quantity == 0 || gig.weight == 0F || gig.length == 0F || gig.height == 0F || gig.width == 0F) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    // Sums the amounts as Float, treats null as 0, then truncates toward zero: 2.6 and 1.7 give 4.
    val extraCompensationAmount: Int
        get() {
            return gigs.orEmpty().fold(0F) { extraComp, gig ->
                extraComp + (gig.extraCompAmount ?: 0F)
            }.toInt()
        }

    // Applies the same stop padding as getDeliveryDeadline, with no extra padding argument, in
    // minutes. A null drive time still returns the stop padding.
    val estimatedDriveTime : Int
        get() {
            var padding = 0

            val seenGigLocations = mutableListOf<BasicLocation>()

            stops.orEmpty().forEach {
                if (it.locationCategory == "delivery")
                    padding += it.stopTime
                else {
                    if (!seenGigLocations.contains(it.location)) {
                        padding += it.stopTime
                        seenGigLocations.add(it.location)
                    }
                }
            }

            return (driveTime ?: 0) + padding
        }

    // The tip is the sum of the gigs' extra compensation amounts. It is passed to the offer
    // breakdown when one exists. Without a breakdown, plain payout is used and the tip is not
    // added.
    val correctedBaseOfferPayWithTip: Float
        get() {
            val tip = gigs?.fold(0.0f) { seed, item ->
                seed + (item.extraCompAmount ?: 0.0f)
            } ?: 0.0f

            return offer?.payoutBreakdown?.getCorrectedBasePayoutPlusTip(tip = tip)
                ?: payout ?: 0f
        }

    val estimatedMaxDimension: String
        get() {
            var maxDimensionLength = 0.0

            gigs.orEmpty()
                .forEach {
                    // secondMaxDimIn is used only when maxDimIn is null. The largest value is
                    // truncated for display, so 18.7 gives "< 18\"".
                    maxDimensionLength = maxOf(maxDimensionLength, it.estimatedSize?.maxDimIn
                        ?: it.estimatedSize?.secondMaxDimIn ?: 0.0)

                }

            if (maxDimensionLength > 0.0) {
                return "< ${maxDimensionLength.toInt()}\""
            }
            return "-"
        }

    // RoundingMode.UP raises any fraction, so 3.2 gives "3" only if the fraction is zero; here 3.2
    // gives "4". A null distance gives "0".
    val roundedDistance: String
        get() {
            val df = DecimalFormat("##")
            df.roundingMode = RoundingMode.UP
            return df.format(distance ?: 0F)
        }

    // The explicit JVM names keep these functions from clashing with the generated property
    // getters of the same Java name.
    @JvmName("roundedDistanceOf")
    fun getRoundedDistance(): String = roundedDistance

    @JvmName("correctedBaseOfferPayWithTipOf")
    fun getCorrectedBaseOfferPayWithTip(): Float = correctedBaseOfferPayWithTip

    // More than two stops means more than one pickup and delivery pair.
    fun isMultiGigConsolidation(): Boolean = (stops?.size ?: 0) > 2

    /**
     * @return Total weight based on item weights for labeled packages,
     * or else an estimate from the gigs' estimated sizes.
     */

    val totalWeight: String
        get() {
            var totalWeight = 0.0f
            var hasEstimates = false
            gigs.orEmpty().forEach {
                // A gig with no items can only be weighed by estimate.
                if (it.items.size == 0) {
                    hasEstimates = true
                } else {
                    it.items.forEach { gigItem ->
                        if (gigItem.weight == 0.0f) hasEstimates = true
                        // Only an exact 0 weight marks an estimate. A null weight adds nothing but
                        // does not mark one.
                        totalWeight += (gigItem.weight ?: 0F) * gigItem.quantity
                    }
                }
            }

            // Rounds the sum up, so items of 2.3 lb ×2 and 1.1 lb total 5.7, which shows as "6
            // lbs".
            totalWeight = ceil(totalWeight.toDouble()).toFloat()

            // Calculate estimates.
            var totalEstimatedWeight = 0.0
            gigs.orEmpty().forEach {
                totalEstimatedWeight += (it.estimatedSize?.weightLb ?: 0.0)
            }

            // The estimated branch prints the raw Double, for example "< 12.5 lbs", without
            // rounding.
            return if (totalWeight > 0 && !hasEstimates) {
                "${totalWeight.toInt()} lbs"
            } else if (totalEstimatedWeight > 0) {
                "< $totalEstimatedWeight lbs"
            } else {
                "-"
            }
        }

    /**
     * @return Max item weight for labeled packages, or "-" if there is none.
     */

    val maxWeight: String
        get() {
            var maxWeight = 0.0f

            gigs.orEmpty().forEach {
                it.items.forEach { gigItem ->
                    if ((gigItem.weight ?: 0F) > maxWeight) {
                        // The weight is non-null here: null reads as 0, which is never greater
                        // than maxWeight, since maxWeight starts at 0.
                        maxWeight = gigItem.weight!!
                    }
                }
            }

            // Rounds up, so 12.1 gives "13 lbs".
            val weightInt = ceil(maxWeight).toInt()

            return if (weightInt > 0) {
                "$weightInt lbs"
            } else {
                "-"
            }
        }

    /**
     * Longest item dimension over all gigs, or the estimated max dimension when an item
     * lacks a dimension.
     */

    val maxDimension: String
        get() {
            var longestLength = 0.0f
            var longestDim = ""
            var hasEstimatedDimension = false

            gigs.orEmpty().forEach {
                it.items.forEach { gigItem ->
                    listOf(gigItem.length to "L", gigItem.width to "W", gigItem.height to "H").map {
                        Pair(it.first ?: 0F, it.second)
                    }.forEach { (inches, dim) ->

                        if (inches == 0F)
                            hasEstimatedDimension = true

                        if (inches > longestLength) {
                            longestLength = inches
                            longestDim = dim
                        }
                    }
                }
            }

            // Example: an item with L 10.2, W 14.3 and H 6 gives "15\" W". Any zero dimension on
            // any item switches to estimatedMaxDimension instead.
            return if (longestLength > 0 && !hasEstimatedDimension) {
                val l = ceil(longestLength).toInt()
                "$l\" $longestDim"
            } else {
                estimatedMaxDimension
            }
        }

    // Maps the server size strings to a name resource and a helper text resource, which the size
    // strings above combine.
    @Serializable
    enum class GigSize(
        val gigSizeResId: Int,
        val gigSizeHelperResId: Int
    ) : java.io.Serializable {
        @SerialName("huge")
        HUGE(
            R.string.gig_huge,
            R.string.gig_huge_helper
        ),

        @SerialName("extra_large")
        EXTRA_LARGE(
            R.string.gig_x_large,
            R.string.gig_x_large_helper
        ),

        @SerialName("large")
        LARGE(
            R.string.gig_large,
            R.string.gig_large_helper
        ),

        @SerialName("medium")
        MEDIUM(
            R.string.gig_medium,
            R.string.gig_medium_helper
        ),

        @SerialName("small")
        SMALL(
            R.string.gig_small,
            R.string.gig_small_helper
        );

        /**
         * Special-cased size text when this size is among the first [level] sizes
         * (smallest first), else this size's own text.
         */
        fun getResIdOrNull(level: Int): Int {
            // The sizes are taken smallest first, so level 2 special-cases SMALL and MEDIUM, and
            // level 5 or more covers every size. A negative level makes take throw
            // IllegalArgumentException.
            if (listOf(SMALL, MEDIUM, LARGE, EXTRA_LARGE, HUGE).take(level).contains(this)) {
                return R.string.special_cased_large_size_text
            }
            return gigSizeResId
        }

        /**
         * Uses the same level rule as getResIdOrNull, but falls back to the helper text resource.
         */
        fun getSizeHelperResIdOrNull(level: Int) : Int? {
            if (listOf(SMALL, MEDIUM, LARGE, EXTRA_LARGE, HUGE).take(level).contains(this)) {
                return R.string.special_cased_large_size_text
            }
            return gigSizeHelperResId
        }
    }

    // Maps the server's lifecycle strings for a consolidation to enum values.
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
        CANCELED
    }
}
