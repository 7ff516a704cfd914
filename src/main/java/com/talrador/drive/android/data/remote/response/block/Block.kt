/*
 * Models one scheduled delivery block as received from a remote service and answers questions
 * about its timing, events and pickup address. The schedule, arrival and audit times arrive as
 * strings and are turned into Joda-Time DateTime values on each call by trying a millisecond
 * pattern first and then a seconds-only pattern. Timing checks such as expiry, remaining time and
 * passed end time all start from getScheduleEndTime, with endBlockEarlyMinutes (0 when null)
 * applied. Address lookups prefer the zone's pickup locations when there are any and otherwise
 * fall back to the single pickupLocation, always building a non-null Address with zero or
 * empty-string defaults. The events list is the only mutable state, replaced through setEvents and
 * read by the event checks.
 */
package com.talrador.drive.android.data.remote.response.block

import com.talrador.drive.android.data.model.BasicLocation
import com.talrador.drive.android.data.model.VehicleCategory
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.DurationFieldType
import org.joda.time.Minutes
import org.joda.time.Seconds
import org.joda.time.base.BaseSingleFieldPeriod
import org.joda.time.format.DateTimeFormat

/**
 * Implements both kotlinx Serializable and java.io.Serializable, so the nested types must too.
 * Decoding goes through the primary constructor, where a missing vehicleSizeDescriptor becomes
 * null. A 14-argument call in Kotlin resolves to the secondary constructor instead, which fills in
 * its own descriptor text.
 */
@Serializable
data class Block(
    val pickupLocation: BlockAddress?,
    val zone: Zone?,
    private val arriveTime: String?,
    val endBlockEarlyMinutes: Int?,
    val blockId: Int?,
    val blockSchedule: BlockSchedule,
    val payout: String?,
    val depotName: String?,
    private var events: ArrayList<BlockEvent>?,
    val useAutoDispatch: Boolean?,
    val askDriverToContinueMinutes: Int?,
    private val commitmentCreatedDate: String?,
    private val lastTimeUpdatedDate: String?,
    val requiredVehicleTypes: List<VehicleCategory> = listOf(),
    val vehicleSizeDescriptor: String? = null
) : java.io.Serializable {
    /**
     * Street parts of a pickup address; the address builders below replace each null part with an
     * empty string.
     */
    @Serializable
    data class Address(
        val streetLine1: String?,
        val streetLine2: String?,
        val city: String?,
        val state: String?,
        val zip: String?
    ) : java.io.Serializable

    /**
     * latitude and longitude are matched exactly against a BasicLocation in findZoneAddress, so
     * any rounding difference means no match.
     */
    @Serializable
    data class BlockAddress(
        val radius: Float?,
        val friendlyName: String?,
        val address: Address?,
        val id: Int?,
        val latitude: Double?,
        val longitude: Double?,
        private val pickupRadiusMeters: Float?
    ) : java.io.Serializable

    /**
     * Raw start and end strings, parsed with the millisecond pattern first and the seconds-only
     * pattern second.
     */
    @Serializable
    data class BlockSchedule(
        val start: String?,
        val end: String?
    ) : java.io.Serializable

    /**
     * A non-empty pickupLocations list makes resolveAddress search the zone instead of using
     * Block.pickupLocation.
     */
    @Serializable
    data class Zone(
        val friendlyName: String?,
        private val latitude: Double?,
        private val longitude: Double?,
        val boundary: List<List<Double>>?,
        val pickupLocations: ArrayList<BlockAddress>?
    ) : java.io.Serializable

    /**
     * A null or empty list returns false; otherwise the scan stops at the first
     * COMMITMENT_CONFIRMED event, so duplicates do not matter.
     */
    fun hasCommitmentConfirmedEvent(): Boolean {
        if (this.events.isNullOrEmpty()) {
            return false
        }
        this.events?.forEach { event ->
            if (event.eventType == BlockEvent.EventType.COMMITMENT_CONFIRMED)
                return true
        }
        return false
    }

    /**
     * Same scan as hasCommitmentConfirmedEvent, looking for BLOCK_STARTED instead.
     */
    fun hasBlockStarted(): Boolean {
        if (this.events.isNullOrEmpty()) {
            return false
        }
        this.events?.forEach { event ->
            if (event.eventType == BlockEvent.EventType.BLOCK_STARTED)
                return true
        }
        return false
    }

    /**
     * Uses only the seconds-only pattern, so a timestamp carrying milliseconds fails to parse and
     * falls into the catch, returning false.
     */
    fun hasBeenUpdatedSinceCommitment(): Boolean {
        val format = "yyyy-MM-dd'T'HH:mm:ssZ"
        val formatter = DateTimeFormat.forPattern(format)

        // Both timestamps must be non-null and non-empty; if either is missing, the method cannot
        // compare them and answers false.
        if(!commitmentCreatedDate.isNullOrEmpty() && !lastTimeUpdatedDate.isNullOrEmpty()) {
            try {
                // Both values are built the same way before calling a, so the answer depends only
                // on that call's comparison of the two instants.
                val commitmentTime = formatter.parseDateTime(commitmentCreatedDate)
                    .withZone(DateTimeZone.getDefault())
                return formatter.parseDateTime(lastTimeUpdatedDate)
                    .withZone(DateTimeZone.getDefault())
                    .isAfter(commitmentTime)
            } catch (e: IllegalArgumentException) {
                // Date format doesn't match, so we can't determine if it has been updated.
                return false
            }
        } else {
            return false
        }
    }

    /**
     * Converts endBlockEarlyMinutes to seconds and adds one. For example, 5 minutes gives 301
     * seconds and null gives 1 second; the shifted end time then decides the result through e.
     */
    fun hasPassedEndTime(): Boolean {
        val endTime = getScheduleEndTime()
        val seconds = (endBlockEarlyMinutes ?: 0) * 60 + 1
        // Shift the end time by the computed number of seconds
        val shiftedTime = if (seconds != 0) {
            endTime.minusSeconds(seconds)
        } else {
            endTime
        }
        return shiftedTime.isBeforeNow
    }

    /**
     * Relies on getArriveTime, so a blank arriveTime yields the current time, and text matching
     * neither pattern throws IllegalArgumentException.
     */
    fun isArrivalInFuture(): Boolean {
        return getArriveTime().isAfterNow
    }

    /**
     * Falls back from depotName to the pickup friendly name, then to the fixed label, so a block
     * with neither still gets a displayable name.
     */
    fun getDisplayName(): String? {
        if (depotName == null) {
            return this.pickupLocation?.friendlyName ?: "Ongoing Block"
        }
        return depotName
    }

    /**
     * Returns the stored list itself; changes made by the caller are seen by the event checks.
     */
    fun getEvents(): ArrayList<BlockEvent>? {
        return this.events
    }

    /**
     * Replaces the list reference; passing null or an empty list makes both event checks return
     * false.
     */
    fun setEvents(newEvents: ArrayList<BlockEvent>?) {
        this.events = newEvents
    }

    /**
     * Compares the current time against the end time adjusted by s with endBlockEarlyMinutes, or 0
     * when that is null.
     */
    fun isExpired(): Boolean {
        return DateTime().isAfter(
            getScheduleEndTime().minusMinutes(
                this@Block.endBlockEarlyMinutes
                    ?: 0
            )
        )
    }

    /**
     * Despite the name, no distance is computed: only a zone pickup location with exactly equal
     * coordinates is used. With a null location, only entries whose latitude and longitude are
     * both null match.
     */
    fun findZoneAddress(location: BasicLocation?): com.talrador.drive.android.data.model.Address {
        val closestLocation = zone?.pickupLocations?.find {
            it.latitude == location?.latitude && it.longitude == location?.longitude
        }

        // With no match, every field falls back to 0.0, an empty string or null. Unlike
        // getPickupAddress, the metadata always marks the coordinates source as SENDER.
        return com.talrador.drive.android.data.model.Address(
            closestLocation?.latitude ?: 0.0,
            closestLocation?.longitude ?: 0.0,
            closestLocation?.address?.streetLine1 ?: "",
            closestLocation?.address?.city ?: "",
            closestLocation?.address?.state ?: "",
            closestLocation?.address?.zip ?: "",
            closestLocation?.address?.streetLine2 ?: "",
            closestLocation?.friendlyName,
            "",
            "",
            false,
            0,
            com.talrador.drive.android.data.model.Address.Metadata(
                com.talrador.drive.android.data.model.Address.CoordinatesSource.SENDER
            )
        )
    }

    /**
     * A null zone or a null location list counts the same as an empty one.
     */
    fun hasZoneLocations(): Boolean {
        return zone?.pickupLocations?.isNotEmpty() ?: false
    }

    /**
     * Both branches build a non-null Address, even though the return type allows null.
     */
    fun resolveAddress(location: BasicLocation?): com.talrador.drive.android.data.model.Address? {
        return when (hasZoneLocations()) {
            true -> findZoneAddress(location)
            false -> getPickupAddress()
        }
    }

    /**
     * Passes null metadata, so callers can tell this path apart from findZoneAddress by the
     * missing coordinates source.
     */
    fun getPickupAddress(): com.talrador.drive.android.data.model.Address {
        return com.talrador.drive.android.data.model.Address(
            pickupLocation?.latitude ?: 0.0,
            pickupLocation?.longitude ?: 0.0,
            pickupLocation?.address?.streetLine1 ?: "",
            pickupLocation?.address?.city ?: "",
            pickupLocation?.address?.state ?: "",
            pickupLocation?.address?.zip ?: "",
            pickupLocation?.address?.streetLine2 ?: "",
            pickupLocation?.friendlyName,
            "",
            "",
            false,
            0,
            null
        )
    }

    /**
     * Returns the current time for a non-null start that TextChecks.isBlank reports as blank,
     * instead of failing to parse it.
     */
    fun getScheduleStartTime(): DateTime {
        val format = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        val formatter = DateTimeFormat.forPattern(format)

        val start = blockSchedule.start
        if (start != null && start.isBlank()) {
            return DateTime()
        }
        // The first attempt expects milliseconds, as in a pattern like HH:mm:ss.SSS followed by
        // the zone offset.
        return try {
            formatter.parseDateTime(blockSchedule.start).withZone(DateTimeZone.getDefault())
        } catch (e: IllegalArgumentException) {
            // The fallback expects whole seconds; if this also fails, its IllegalArgumentException
            // reaches the caller, and so does every timing check built on this method.
            val format1 = "yyyy-MM-dd'T'HH:mm:ssZ"
            val formatter1 = DateTimeFormat.forPattern(format1)

            formatter1
                .parseDateTime(blockSchedule.start)
                .withZone(DateTimeZone.getDefault())
        }
    }

    /**
     * Same blank check and two-pattern parse as getScheduleStartTime, applied to the end string;
     * hasPassedEndTime, isExpired and both remaining-time methods depend on it.
     */
    fun getScheduleEndTime(): DateTime {
        val format = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        val formatter = DateTimeFormat.forPattern(format)

        val end = blockSchedule.end
        if (end != null && end.isBlank()) {
            return DateTime()
        }
        return try {
            formatter.parseDateTime(blockSchedule.end).withZone(DateTimeZone.getDefault())
        } catch (e: IllegalArgumentException) {
            val format1 = "yyyy-MM-dd'T'HH:mm:ssZ"
            val formatter1 = DateTimeFormat.forPattern(format1)

            formatter1
                .parseDateTime(blockSchedule.end)
                .withZone(DateTimeZone.getDefault())
        }
    }

    /**
     * Same blank check and two-pattern fallback as the schedule parsers, applied to arriveTime.
     */
    fun getArriveTime(): DateTime {
        val format = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        val formatter = DateTimeFormat.forPattern(format)

        if (arriveTime != null && arriveTime.isBlank()) {
            return DateTime()
        }
        return try {
            formatter.parseDateTime(arriveTime).withZone(DateTimeZone.getDefault())
        } catch (e: IllegalArgumentException) {
            val format1 = "yyyy-MM-dd'T'HH:mm:ssZ"
            val formatter1 = DateTimeFormat.forPattern(format1)

            formatter1
                .parseDateTime(arriveTime)
                .withZone(DateTimeZone.getDefault())
        }
    }

    /**
     * Measures from now to the end time adjusted by s with endBlockEarlyMinutes, then adds one to
     * the count returned through k.
     */
    fun getSecondsRemaining(): Int {
        return Seconds.secondsBetween(
                DateTime(),
                getScheduleEndTime().minusMinutes((endBlockEarlyMinutes ?: 0))
        ).seconds + 1
    }

    /**
     * Same measurement as getSecondsRemaining but with field type f1 and without adding one.
     */
    fun getMinutesRemaining(): Int {
        return Minutes.minutesBetween(
                DateTime(),
                getScheduleEndTime().minusMinutes(endBlockEarlyMinutes ?: 0)
        ).minutes
    }

    // Constructor with default value for vehicleSizeDescriptor
    constructor(
        pickupLocation: BlockAddress?,
        zone: Zone?,
        arriveTime: String?,
        endBlockEarlyMinutes: Int?,
        blockId: Int?,
        blockSchedule: BlockSchedule,
        payout: String?,
        depotName: String?,
        events: ArrayList<BlockEvent>?,
        useAutoDispatch: Boolean?,
        askDriverToContinueMinutes: Int?,
        commitmentCreatedDate: String?,
        lastTimeUpdatedDate: String?,
        requiredVehicleTypes: List<VehicleCategory>
    ) : this(
        pickupLocation, zone, arriveTime, endBlockEarlyMinutes, blockId,
        blockSchedule, payout, depotName, events, useAutoDispatch,
        askDriverToContinueMinutes, commitmentCreatedDate, lastTimeUpdatedDate,
        requiredVehicleTypes, "Large SUV and up"
    )

    // Static helpers and constants
    companion object {
        // Vehicle type name mapping
        val vehicleTypeNames: Map<String, String> = mapOf(
            "van" to "Van",
            "pickup_truck" to "Pickup Truck",
            "box_truck" to "Box Truck",
            "cargo_van" to "Cargo Van",
            "large_box_truck" to "Large Box Truck",
            "oversized_box_truck" to "Oversized Box Truck",
            "suv" to "SUV",
            "large_suv" to "Large SUV"
        )

        // Static method to find closest location
        fun findClosestLocation(
            location: BasicLocation,
            locations: List<BasicLocation>
        ): BasicLocation? {
            // Starting at Float.MAX_VALUE lets the first finite distance win; an empty list
            // returns null.
            var closestLocation: BasicLocation? = null
            var closestDistance = Float.MAX_VALUE

            for (loc in locations) {
                val distance = location.distanceTo(loc)
                // The strict comparison keeps the earliest of equally distant locations, and a NaN
                // distance is never chosen.
                if (distance < closestDistance) {
                    closestLocation = loc
                    closestDistance = distance
                }
            }

            return closestLocation
        }
    }

    enum class BlockRouteConditions {
        END_EARLY,
        END_ROUTE,
        ASK_TO_CONTINUE,
        CONTINUE
    }

    // The block can be started once its arrive time has passed.
    fun isWithinStartWindow(): Boolean = getArriveTime().isBeforeNow
}
