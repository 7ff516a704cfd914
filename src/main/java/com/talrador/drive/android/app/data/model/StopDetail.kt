/*
 * Describes one pickup or delivery stop that gathers one or more gigs, and answers questions about
 * it by reading those gigs. Some methods look only at the first gig, through gig, first() or index
 * 0, and throw on an empty list. Others scan every gig and combine the results with "any" or
 * "earliest". Only isScanAllStop stores a result, in isScanAll. The trailing properties give the
 * same values as the getter methods, and the methods must be renamed on the JVM so the two do not
 * clash.
 */
package com.talrador.drive.android.app.data.model

import android.util.Log

import java.io.Serializable

import org.joda.time.DateTime
import org.joda.time.DateTimeComparator
import org.joda.time.DateTimeZone

data class StopDetail(var index: Int = -1,
                      var stopId: String = "",
                      var isPickup: Boolean = true,
                      var gigDetails: MutableList<GigDetail> = mutableListOf()) : Serializable {
    /**
     * The first gig, read from the list each time; reading it on a stop without gigs throws.
     */
    val gig: GigDetail get() = gigDetails[0]
    /**
     * Null until isScanAllStop runs; after that it holds the last result.
     */
    var isScanAll: Boolean? = null
    var isPackageAttempt: Boolean = false

    /**
     * Uses the first gig with an accepted offer and returns null when none is accepted. The stop
     * side picks the location.
     */
    fun getAddress(): Address? {
        val gigDetail = getFirstAcceptedGig() ?: return null
        return if (isPickup)
            gigDetail.pickupLocation
        else
            gigDetail.deliveryLocation
    }

    /**
     * Only gigs with a pickupTime count. The earliest time comes first after the ascending sort,
     * and a stop with no such gig returns null.
     */
    fun getEarliestPickupTime(): DateTime? {
        val pickups = mutableListOf<DateTime>()
        gigDetails.forEach {
            if (it.pickupTime != null) pickups.add(it.pickupDateTime!!)
        }
        pickups.sortWith(DateTimeComparator.getInstance())
        return if (pickups.isEmpty()) null else pickups.first()
    }

    fun getGigIds(): ArrayList<Int> {
        val ids = ArrayList<Int>()
        gigDetails.forEach { ids.add(it.id) }
        return ids
    }

    /**
     * distinct keeps first-seen order, so consolidation ids 4, 7, 4 give [4, 7].
     */
    fun getConsolidationIds(): ArrayList<Int> {
        val ids = mutableListOf<Int>()
        gigDetails.forEach { ids.add(it.consolidationId) }
        return ArrayList(ids.distinct())
    }

    /**
     * With pickupContact true, even a delivery stop returns the pickup agent.
     */
    fun getContact(pickupContact: Boolean = false): Contact? {
        val gigDetail = getFirstAcceptedGig() ?: return null
        return if (isPickup || pickupContact)
            gigDetail.pickupAgent
        else
            gigDetail.deliveryAgent
    }

    /**
     * Reads the first gig whether or not its offer was accepted.
     */
    fun getDeliveryNotes(): String? {
        return gigDetails[0].deliveryLocation.notes
    }

    fun getFirstAcceptedGig(): GigDetail? {
        for (gigDetail in gigDetails) {
            if (gigDetail.acceptedOffer != null) return gigDetail
        }
        return null
    }

    fun getGigDetail(gigId: Int): GigDetail? {
        gigDetails.forEach {
            if (gigId == it.id) return it
        }
        return null
    }

    fun getPickupNotes(): String? {
        return gigDetails[0].pickupLocation.notes
    }

    /**
     * Takes the earliest non-empty acceptedAt and adds 15 minutes. Accepted times of 10:00 and
     * 09:30 give 09:45 in the default zone.
     */
    fun getStartTime(): DateTime? {
        val startTimes = mutableListOf<Long>()
        for (gig in gigDetails) {
            if (gig.acceptedOffer != null && !gig.acceptedOffer?.acceptedAt.isNullOrEmpty()) {
                startTimes.add(DateTime.parse(gig.acceptedOffer!!.acceptedAt).millis)
            }
        }
        if (startTimes.isEmpty()) return null
        startTimes.sort()
        return DateTime(startTimes[0], DateTimeZone.getDefault()).plusMinutes(15)
    }

    /**
     * The earliest ENROUTE_TO_PICKUP event across all gigs, with no offset added.
     */
    fun getStartedTime(): DateTime? {
        val startedTime = mutableListOf<Long>()
        for (gig in gigDetails) {
            val event = gig.getEvent(EventType.ENROUTE_TO_PICKUP)
            if (event != null) startedTime.add(DateTime.parse(event.createdAt).millis)
        }
        if (startedTime.isEmpty()) return null
        startedTime.sort()
        return DateTime(startedTime[0], DateTimeZone.getDefault())
    }

    /**
     * A contact name "Reception" and friendly name "Warehouse" give "Reception (Warehouse)".
     * Without a friendly name only the contact name is used, and without a name only the street.
     */
    fun getTitle(): String {
        val gigDetail = getFirstAcceptedGig() ?: return ""
        val contact = if (isPickup) gigDetail.pickupAgent else gigDetail.deliveryAgent
        val address = if (isPickup) gigDetail.pickupLocation else gigDetail.deliveryLocation
        return when {
            !contact?.name.isNullOrEmpty() && !address.friendlyName.isNullOrEmpty() -> "${contact?.name} (${address.friendlyName})"
            !contact?.name.isNullOrEmpty() -> contact?.name!!
            else -> address.street
        }
    }

    fun hasArrived(): Boolean {
        return if (isPickup) {
            hasEvent(EventType.ARRIVED_AT_PICKUP)
        } else {
            hasEvent(EventType.ARRIVED_AT_DELIVERY)
        }
    }

    /**
     * True if any gig has the event. The loop checks every gig rather than stopping at the first
     * match.
     */
    fun hasEvent(event: EventType): Boolean {
        var result = false
        for (gig in gigDetails) {
            if (gig.hasEvent(event)) {
                result = true
            }
        }
        return result
    }

    /**
     * Any gig with a non-empty event list counts, whatever the event type.
     */
    fun hasStarted(): Boolean {
        var result = false
        for (gig in gigDetails) {
            val events = gig.events
            if (!events.isNullOrEmpty()) {
                result = true
            }
        }
        return result
    }

    fun idScanRequired(): Boolean {
        var isRequired = false
        gigDetails.forEach {
            if (it.idScanRequired) {
                isRequired = true
            }
        }
        return isRequired
    }

    fun is18PlusRequired(): Boolean {
        var result = false
        gigDetails.forEach {
            if (it.is18PlusRequired()) {
                result = true
            }
        }
        return result
    }

    fun isBypassRequired(): Boolean {
        var result = false
        gigDetails.forEach {
            if (it.isBypassRequired()) {
                result = true
            }
        }
        return result
    }

    fun isGroupedDelivery(): Boolean {
        return !isPickup && gigDetails.size > 1
    }

    /**
     * Matches only a stop built entirely from the constructor defaults. Any gig, id or index makes
     * it valid.
     */
    fun isInvalid(): Boolean {
        return index == -1 && stopId.isBlank() && isPickup && gigDetails.isEmpty()
    }

    /**
     * first() throws NoSuchElementException on a stop with no gigs.
     */
    fun isLabelPickup(): Boolean {
        return gigDetails.first().isLabelPickup()
    }

    /**
     * Each pass overwrites result, so the last gig's geofence flag is returned, and an empty stop
     * gives false. The parameter hides the isPickup property.
     */
    fun isLocationGeoBlockerEnabled(isPickup: Boolean): Boolean {
        var result = false
        gigDetails.forEach {
            result = if (isPickup) it.pickupLocation.enforceGeofence == true else it.deliveryLocation.enforceGeofence == true
        }
        return result
    }

    fun isPhotoStop(): Boolean {
        return if (isPickup) gig.pickupPhotoRequired else gig.deliveryPhotoRequired
    }

    fun isReturn(): Boolean {
        return gigDetails.first().isReturnGig
    }

    // A stop is scan-all only when no gig needs a photo and every gig has something to scan
    fun isScanAllStop(): Boolean {
        var isScanAll = true
        gigDetails.forEach {
            Log.d("validate_test", "isScanAllStop, ${it.id}")
            if (isPickup) {
                if (it.pickupPhotoRequired
                    || (it.optionalBarcodes.isNullOrEmpty()
                                && it.pickupBarcodes.isNullOrEmpty()
                                && it.requiredBatchScan.isNullOrEmpty())
                ) {
                    isScanAll = false
                }
            } else {
                if (it.deliveryPhotoRequired
                    || (it.optionalBarcodes.isNullOrEmpty()
                    && it.deliveryBarcodes.isNullOrEmpty())
                ) {
                    isScanAll = false
                }
            }
        }
        // An empty gig list leaves this true.
        this.isScanAll = isScanAll
        return isScanAll
    }

    /**
     * Looks only at the first gig. Optional barcodes make it a scan stop on either side.
     */
    fun isScanStop(): Boolean {
        return if (!gig.optionalBarcodes.isNullOrEmpty()) {
            true
        } else {
            if (isPickup) {
                !gig.pickupBarcodes.isNullOrEmpty()
            } else {
                !gig.deliveryBarcodes.isNullOrEmpty()
            }
        }
    }

    fun isSecureHandoff(): Boolean {
        return gigDetails.first().isSecureHandoff()
    }

    /**
     * Returns at the first gig that requires a signature.
     */
    fun isSignatureRequired(): Boolean {
        gigDetails.forEach {
            if (it.isSignatureRequired)
                return true
        }
        return false
    }

    /**
     * Null pickup notes count as "", so null and "" match. The result is true only when every gig
     * shares one note, and false for an empty stop.
     */
    fun shouldShowSameNotes(): Boolean {
        val allSame = mutableSetOf<String>()
        gigDetails.forEach {
            allSame.add(it.pickupLocation.notes ?: "")
        }
        return allSame.distinct().size == 1
    }

    // The same values in the property form the screens read them in.
    val gigIds: ArrayList<Int>
        /**
         * Without the rename, this getter would compile to getGigIds() and clash with the method
         * above. Each property below is renamed for the same reason.
         */
        @JvmName("gigIdsValue") get() = getGigIds()

    val address: Address?
        @JvmName("addressValue") get() = getAddress()

    val consolidationIds: ArrayList<Int>
        @JvmName("consolidationIdsValue") get() = getConsolidationIds()

    val earliestPickupTime: DateTime?
        @JvmName("earliestPickupTimeValue") get() = getEarliestPickupTime()

    val title: String
        @JvmName("titleValue") get() = getTitle()

    val startTime: DateTime?
        @JvmName("startTimeValue") get() = getStartTime()

    val startedTime: DateTime?
        @JvmName("startedTimeValue") get() = getStartedTime()

    val deliveryNotes: String?
        @JvmName("deliveryNotesValue") get() = getDeliveryNotes()

    val pickupNotes: String?
        @JvmName("pickupNotesValue") get() = getPickupNotes()

    val firstAcceptedGig: GigDetail?
        @JvmName("firstAcceptedGigValue") get() = getFirstAcceptedGig()

    /**
     * Renamed so it does not clash with the JVM getter of gig. getGigDetails below does the same
     * for the constructor property.
     */
    @JvmName("gigOf")
    fun getGig(): GigDetail = gig

    @JvmName("gigDetailsOf")
    fun getGigDetails(): MutableList<GigDetail> = gigDetails

    /**
     * Lists only the constructor fields, so isScanAll and isPackageAttempt do not appear.
     */
    override fun toString(): String {
        return "StopDetail(index=$index, stopId=$stopId, isPickup=$isPickup, gigDetails=$gigDetails)"
    }
}
