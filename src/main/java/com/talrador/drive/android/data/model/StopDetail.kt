/*
 * Models one stop as an index, a stop id, a pickup-or-delivery flag and a list of GigDetail
 * objects, and works out everything else from that list when asked. Most queries read either the
 * pickup or the delivery side of each gig, depending on isPickup. Many look only at the first gig,
 * so those throw on an empty list while their OrNull variants return null. The only cached state
 * is isScanAll: computeScanAll fills it and getScanAll reads it back, so callers must compute
 * before reading.
 */
package com.talrador.drive.android.data.model

import android.util.Log
import com.talrador.drive.android.data.remote.response.gigevents.EventType
import java.io.Serializable
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import org.joda.time.DateTime
import org.joda.time.DateTimeComparator
import org.joda.time.DateTimeZone

data class StopDetail(
    private var index: Int,
    private var stopId: String,
    private var isPickup: Boolean,
    private var gigDetails: ArrayList<GigDetail>
) : Serializable {
    /**
     * The no-argument constructor builds exactly the state that isEmptyPlaceholder recognizes:
     * index -1, a blank id, pickup true and no gigs.
     */
    constructor() : this(-1, "", true, ArrayList())

    companion object {
        // Returns null when the stop has no gigs; otherwise it returns the first gig's pickup
        // agent for a pickup stop or its delivery agent for a delivery stop, so later gigs are
        // never consulted.
        fun primaryContact(stop: StopDetail): Contact? {
            val gig = stop.getFirstGigOrNull() ?: return null
            return if (stop.isPickup) {
                gig.pickupAgent
            } else {
                gig.deliveryAgent
            }
        }
    }

    /**
     * Null until computeScanAll runs. It is left out of equals and hashCode, so two stops can be
     * equal while only one has a cached value.
     */
    private var isScanAll: Boolean? = null

    fun isEmptyPlaceholder() = index == -1 && stopId.isBlank() && isPickup && gigDetails.isEmpty()

    fun isLocationGeoBlockerEnabled(): Boolean {
        // True when at least one gig has the flag set on the side that matches the stop; a null
        // flag counts as false, and an empty list gives false.
        val result = gigDetails.any { gig ->
            if (isPickup) {
                gig.pickupLocation.enforceGeofence == true
            } else {
                gig.deliveryLocation.enforceGeofence == true
            }
        }
        Log.d("SwipeToArriveGuardCheckUseCase", "isLocationGeoBlockerEnabled: $result")
        return result
    }

    fun isLocationBlocked() = if (isPickup) {
        getFirstGig().pickupPhotoRequired
    } else {
        getFirstGig().deliveryPhotoRequired
    }

    fun isPickup() = isPickup

    fun isFirstGigFlagged() = gigDetails.first().isPostPickupCancel()

    fun isLastGigFlagged() = gigDetails.firstOrNull()?.isReturnGig() == true

    fun getScanAll(): Boolean? = isScanAll

    fun computeScanAll(): Boolean {
        // all() is true on an empty list, so a stop with no gigs counts as scan-all. Otherwise
        // every gig must need no photo and carry optional or side-specific barcodes; for a pickup
        // with two gigs where one requires a pickup photo, the result is false.
        val result = gigDetails.all { gig ->
            if (isPickup) {
                !gig.pickupPhotoRequired && // has photo, so no barcode scans
                    (gig.optionalBarcodes.isNullOrEmpty().not() ||
                        gig.pickupBarcodes.isNullOrEmpty().not())
            } else {
                !gig.deliveryPhotoRequired && // has photo, so no barcode scans
                    (gig.optionalBarcodes.isNullOrEmpty().not() ||
                        gig.deliveryBarcodes.isNullOrEmpty().not())
            }
        }
        // Stores the result so that getScanAll can return it without going over the gigs again.
        isScanAll = result
        return result
    }

    /**
     * Looks at the first gig only and throws if there is none; optional barcodes count for either
     * side.
     */
    fun hasAddressItems() =
        getFirstGig().optionalBarcodes.isNullOrEmpty().not() ||
            (isPickup && getFirstGig().pickupBarcodes.isNullOrEmpty().not()) ||
            (!isPickup && getFirstGig().deliveryBarcodes.isNullOrEmpty().not())

    fun isFirstGigComplete() = gigDetails.first().isSpecialReturnGig

    fun hasAnyGigFlag() = gigDetails.any { gig -> gig.isSignatureRequired }

    fun hasAnyFlaggedGig() = gigDetails.any { gig -> gig.isXD == true }

    fun hasNearDeliveryAtLast() = gigDetails.firstOrNull()?.hasEvent(EventType.NEAR_DELIVERY) == true

    fun getFirstGigLabel() = gigDetails[0].sender.name

    fun setGigDetails(gigDetails: ArrayList<GigDetail>) {
        this.gigDetails = gigDetails
    }

    fun hasSingleAddress(): Boolean {
        // Always uses pickup addresses, whatever the stop type, and maps a null address to an
        // empty string, so two gigs with null addresses count as one address.
        val addresses = gigDetails.map { gig -> gig.pickupLocation.formatFullAddress() ?: "" }
        // Addresses A, A give 1 distinct value and true; A, B give 2 and false; no gigs give 0 and
        // false.
        return addresses.distinct().size == 1
    }

    fun isWithinOneHour(time1: String, time2: String): Boolean {
        val gig = gigDetails.firstOrNull()

        try {
            // Both offset sections are optional in the pattern, but OffsetDateTime still needs an
            // offset, so a string with neither fails to parse and ends in the catch.
            val pattern = "yyyy-MM-dd'T'HH:mm:ss[XXX][Z]"
            val formatter = DateTimeFormatter.ofPattern(pattern)
            val start = OffsetDateTime.parse(time1, formatter)
            val end = OffsetDateTime.parse(time2, formatter)
            // abs() makes argument order irrelevant: 10:00 and 10:59:59 at the same offset return
            // true, exactly one hour returns true, and 10:00 against 11:00:01 returns false.
            val duration = java.time.Duration.between(start.toInstant(), end.toInstant()).abs()
            return duration <= java.time.Duration.ofHours(1)
        } catch (e: Exception) {
            // Any parse failure is reported as not within an hour rather than thrown.
            return false
        }
    }

    fun getAddress(): Address? {
        val gig = getFirstGigOrNull() ?: return null
        return if (isPickup) {
            gig.pickupLocation
        } else {
            getFirstGig().deliveryLocation
        }
    }

    /**
     * distinct keeps first-seen order, so consolidation ids 4, 7, 4 become 4, 7.
     */
    fun getDistinctGigIds(): ArrayList<Int> = ArrayList(gigDetails.map { it.consolidationId }.distinct())

    /**
     * Compares only the four constructor fields; gig lists match element by element and in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StopDetail) return false

        if (index != other.index) return false
        if (stopId != other.stopId) return false
        if (isPickup != other.isPickup) return false
        if (gigDetails != other.gigDetails) return false

        return true
    }

    fun getDeliveryName() = gigDetails.firstOrNull()?.deliveryLocation?.formatFullAddress()

    // returns the earliest expected delivery time of the stop's gigs
    fun getEarliestTime(): DateTime? {
        // Gigs without an expected delivery timestamp are skipped, so the result is null when no
        // gig has one.
        val deliveryTimes = mutableListOf<DateTime>()
        for (gig in gigDetails) {
            val time = gig.getExpectedDeliveryTimestamp()
            if (time != null) {
                deliveryTimes.add(time)
            }
        }

        deliveryTimes.sortWith(DateTimeComparator.getInstance())
        return if (deliveryTimes.isEmpty()) {
            null
        } else {
            deliveryTimes.first()
        }
    }

    /**
     * Combines the same four fields as equals, so equal stops always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + stopId.hashCode()
        result = 31 * result + isPickup.hashCode()
        result = 31 * result + gigDetails.hashCode()
        return result
    }

    fun getFirstGigOrNull() = gigDetails.firstOrNull()
    fun getFirstGig() = gigDetails[0]
    fun findGigById(id: Int) = gigDetails.find { gigDetail -> gigDetail.id == id }
    fun getGigDetails() = gigDetails
    fun getGigIds() = ArrayList(gigDetails.map { it.id })
    fun getIndex() = index
    fun getPickupName() = gigDetails.firstOrNull()?.pickupLocation?.formatFullAddress()
    /**
     * Matches each gig to an offer by consolidation id. A null offers list, no match, or a null or
     * empty acceptedAt adds nothing, and if nothing is collected the result is null.
     */
    fun getOfferTime(offers: ArrayList<Offer>?): DateTime? {
        val times = mutableListOf<Long>()
        for (gig in gigDetails) {
            val offer = offers?.find { it.consolidationId == gig.consolidationId }
            if (offer != null) {
                val acceptedAt = offer.acceptedAt
                if (acceptedAt != null && acceptedAt.isNotEmpty()) {
                    times.add(DateTime.parse(acceptedAt).millis)
                }
            }
        }

        return if (times.isEmpty()) {
            null
        } else {
            // An ascending sort puts the smallest value at index 0, which becomes a DateTime in
            // the default zone before the final call.
            times.sort()
            DateTime(times[0], DateTimeZone.getDefault()).plusMinutes(15)
        }
    }

    fun getEnrouteTime(): DateTime? {
        val times = mutableListOf<Long>()
        for (gig in gigDetails) {
            // Only gigs that carry an enroute-to-pickup event contribute; the smallest value is
            // returned as is, with no further call as in getOfferTime.
            val event = gig.getEvent(EventType.ENROUTE_TO_PICKUP)
            if (event != null) {
                times.add(DateTime.parse(event.createdAt).millis)
            }
        }
        return if (times.isEmpty()) {
            null
        } else {
            times.sort()
            DateTime(times[0], DateTimeZone.getDefault())
        }
    }

    fun getStopId() = stopId

    /**
     * Prefers the contact name followed by the friendly name in parentheses, so Jo and Dock 3 give
     * "Jo (Dock 3)". Without a friendly name it returns the name alone, and without a name it
     * returns the street line; no gigs gives an empty string.
     */
    fun getDisplayName(): String {
        val gig = getFirstGigOrNull() ?: return ""
        val contact = if (isPickup) gig.pickupAgent else gig.deliveryAgent
        val address = if (isPickup) gig.pickupLocation else gig.deliveryLocation
        val friendlyName = address.friendlyName
        if (contact?.name.isNullOrEmpty().not() && friendlyName.isNullOrEmpty().not()) {
            return "${contact?.name!!} ($friendlyName)"
        }
        if (contact?.name.isNullOrEmpty().not()) return contact?.name!!
        return address.streetLine
    }

    fun hasArrived(): Boolean = if (isPickup) {
        hasEvent(EventType.ARRIVED_AT_PICKUP)
    } else {
        hasEvent(EventType.ARRIVED_AT_DELIVERY)
    }

    override fun toString(): String {
        return "StopDetail(index=$index, stopId=$stopId, isPickup=$isPickup, gigDetails=$gigDetails)"
    }

    fun hasEvent(eventType: EventType): Boolean {
        // Checks every gig without stopping early; the result is true when any gig has the event
        // and false for an empty list.
        var result = false
        for (gig in gigDetails) {
            if (gig.hasEvent(eventType)) result = true
        }
        return result
    }
    fun hasEnrouteFirst(): Boolean = gigDetails.firstOrNull()?.hasEvent(EventType.ENROUTE_TO_PICKUP) == true

    fun hasAnyActive(): Boolean = gigDetails.any { it.idScanRequired }

    fun hasAnyPending(): Boolean = gigDetails.any { it.isOver18Required }

    fun hasAnyReady(): Boolean = gigDetails.any { it.isSignatureConfirmationBypassed }

    /**
     * Pickup stops are never reported as multiple deliveries, whatever their gig count.
     */
    fun hasMultipleDeliveries(): Boolean = !isPickup && gigDetails.size > 1
}
