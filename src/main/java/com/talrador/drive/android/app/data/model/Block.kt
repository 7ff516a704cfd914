/*
 * Models a scheduled work block: a pickup location or zone, start and end strings, an arrive time
 * and minute thresholds, decoded with kotlinx.serialization. Time helpers parse those strings with
 * two Joda patterns, with and without milliseconds, into the default time zone. Countdown and
 * condition methods compare the parsed times with DateTime.now() on each call, so results change
 * as the clock moves. Address helpers choose between the zone's pickup locations and the single
 * pickupLocation, and build the app's other Address type with empty-string and 0.0 defaults.
 */
package com.talrador.drive.android.app.data.model

import android.content.Context
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.utils.DateUtils2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Minutes
import org.joda.time.Seconds
import org.joda.time.format.DateTimeFormat

/**
 * Also implements java.io.Serializable, as do the nested types declared here, so a Block can go
 * through Java serialization as well as JSON.
 */
@Serializable
data class Block(
    @SerialName("pickup_location")
    var pickupLocation: BlockAddress?,
    var zone: Zone?,
    @SerialName("swipe_to_arrive_time")
    var arriveTime: String,
    @SerialName("end_block_early_minutes")
    var endBlockEarlyMinutes: Int,
    @SerialName("time_block_id")
    var blockId: Int,
    @SerialName("time_block_scheduled")
    var blockSchedule: BlockSchedule,
    var payout: String,
    @SerialName("depot_name")
    var depotName: String?,
    var events: ArrayList<BlockEvent>?,
    @SerialName("depot_use_auto_dispatch")
    var useAutoDispatch: Boolean?,
    @SerialName("ask_driver_to_continue_minutes")
    var askDriverToContinueMinutes: Int
) : java.io.Serializable {
    /**
     * radius is in feet and may be null; isNearPickup reads it, not pickupRadiusMeters. latitude
     * and longitude are matched by exact equality in closestPickupAddress.
     */
    @Serializable
    data class BlockAddress(
        @SerialName("pickup_radius_feet")
        var radius: Float?,
        @SerialName("name")
        var friendlyName: String,
        var address: Address,
        var id: Int,
        var latitude: Double,
        var longitude: Double,
        @SerialName("pickup_radius_meters")
        var pickupRadiusMeters: Float
    ) : java.io.Serializable

    /**
     * Every part is nullable. getAddressLine2 builds the city line only when city, state and zip
     * are all non-null.
     */
    @Serializable
    data class Address(
        @SerialName("street_line_1")
        var streetLine1: String?,
        @SerialName("street_line_2")
        var streetLine2: String?,
        var city: String?,
        var state: String?,
        @SerialName("zipcode")
        var zip: String?,
    ) : java.io.Serializable

    /**
     * Both strings are parsed by getStartTime and getEndTime. A blank value makes that method
     * return the current time instead.
     */
    @Serializable
    data class BlockSchedule(
        var start: String, // ISO Format
        var end: String
    ) : java.io.Serializable

    /**
     * The possible results of checkBlockConditions.
     */
    enum class BlockRouteConditions {
        END_EARLY,
        END_ROUTE,
        ASK_TO_CONTINUE,
        CONTINUE
    }

    /**
     * Each boundary entry is read as latitude at index 0 and longitude at index 1, so an inner
     * list shorter than two throws in zoneLatLngs.
     */
    @Serializable
    data class Zone(
        @SerialName("name")
        var friendlyName: String,
        var latitude: Double?,
        var longitude: Double?,
        var boundary: List<List<Double>>?,
        @SerialName("pickup_locations")
        var pickupLocations: ArrayList<BlockAddress>
    ) : java.io.Serializable

    /**
     * A blank arriveTime yields now. Otherwise the millisecond pattern is tried first, and an
     * IllegalArgumentException falls back to the pattern without fraction. If that also fails, its
     * exception propagates to the caller.
     */
    fun arriveDateTime() : DateTime {
        val formatterFractionZone = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        if (arriveTime.isBlank())
            return DateTime.now()
        return try {
            formatterFractionZone.parseDateTime(arriveTime)
                .withZone(DateTimeZone.getDefault())
        } catch (iae: IllegalArgumentException)  {
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").parseDateTime(arriveTime)
                .withZone(DateTimeZone.getDefault())
        }
    }

    /**
     * Returns an empty list when zone or boundary is null. The list is rebuilt on every call.
     */
    fun zoneLatLngs() : List<LatLng> {
        val pickupGeofence = mutableListOf<LatLng>()
        zone?.boundary?.forEach {
            pickupGeofence.add(LatLng(it[0], it[1]))
        }
        return pickupGeofence
    }

    private fun getAddressLine1(context: Context): String {
        var addressLine1 = pickupLocation?.address?.streetLine1

        if (addressLine1 != null && pickupLocation?.address?.streetLine2?.isNotEmpty() == true)
            addressLine1 += ", ${pickupLocation?.address?.streetLine2}"

        if (addressLine1 == null)
            addressLine1 = context.getString(R.string.unknown_address)

        return addressLine1
    }

    /**
     * Falls back to the block's start–end time range when any of city, state or zip is missing, so
     * the second line is never empty.
     */
    private fun getAddressLine2(context: Context): String {
        val city = pickupLocation?.address?.city
        val state = pickupLocation?.address?.state
        val zip = pickupLocation?.address?.zip
        return if (city != null && state != null && zip != null) {
            String.format("%s, %s %s", city, state, zip)
        } else {
            context.getString(
                R.string.block_time_range,
                DateUtils2.formatTime(getStartTime()),
                DateUtils2.formatTime(getEndTime())
            )
        }

    }

    /**
     * With the end at 17:00 and endBlockEarlyMinutes 15, this turns true after 16:45.
     */
    fun canEndBlockEarly() : Boolean {
        return DateTime.now().isAfter(getEndTime().minusMinutes(endBlockEarlyMinutes))
    }

    /**
     * When askDriverToContinueMinutes exceeds endBlockEarlyMinutes, the choice depends on the
     * whole minutes left until the end. Otherwise it only checks isWithinBlockTime and the
     * completion flag in preferences. Example with ask 30 and early 10: 25 minutes left gives
     * ASK_TO_CONTINUE, 5 gives END_EARLY, 0 or less gives END_ROUTE, and 45 gives CONTINUE.
     */
    fun checkBlockConditions(preferenceStore: DriverPreferences) : BlockRouteConditions {
        val blockEndTime = getEndTime()

        return if (askDriverToContinueMinutes > endBlockEarlyMinutes) {
            val now = DateTime.now()
            // minutesBetween truncates toward zero, so 30 seconds before or after the end both
            // give 0, which is END_ROUTE.
            val diffInMinutes = getMinutesBetweenTimestamps(now, blockEndTime)

            // The lower bound early+1 keeps this range from overlapping END_EARLY's range of 1 to
            // early. With early 0, END_EARLY can never match.
            if (diffInMinutes <= askDriverToContinueMinutes && diffInMinutes >= endBlockEarlyMinutes + 1) {
                Log.v("checkBlockConditions", "ASK_TO_CONTINUE")
                BlockRouteConditions.ASK_TO_CONTINUE
            }
            else if (diffInMinutes >= 1 && diffInMinutes <= endBlockEarlyMinutes) {
                Log.v("checkBlockConditions", "END_EARLY")
                BlockRouteConditions.END_EARLY
            }
            else if (diffInMinutes <= 0)  {
                Log.v("checkBlockConditions", "END_ROUTE")
                BlockRouteConditions.END_ROUTE
            }
            else {
                Log.v("checkBlockConditions", "CONTINUE")
                BlockRouteConditions.CONTINUE
            }
        } else {
            // Continues only while the end-early cutoff is still ahead and the block is not marked
            // completed. Any other case ends the route.
            if (isWithinBlockTime() && !preferenceStore.getBlockCompleted())
                BlockRouteConditions.CONTINUE
            else {
                BlockRouteConditions.END_ROUTE
            }
        }
    }

    /**
     * Matches a zone pickup location by exact equality of both coordinates, not by distance. With
     * no match or a null argument, the result has 0.0 coordinates, empty strings and a null
     * friendly name. The source is always tagged SENDER.
     */
    fun closestPickupAddress(pickupBasicLocation: BasicLocation?): com.talrador.drive.android.app.data.model.Address {
        val address = zone?.pickupLocations?.firstOrNull {
            it.latitude == pickupBasicLocation?.latitude && it.longitude == pickupBasicLocation?.longitude
        }
        return com.talrador.drive.android.app.data.model.Address(
            address?.latitude ?: 0.0,
            address?.longitude ?: 0.0,
            address?.address?.streetLine1 ?: "",
            address?.address?.city ?: "",
            address?.address?.state ?: "",
            address?.address?.zip ?: "",
            address?.address?.streetLine2 ?: "",
            address?.friendlyName,
            "",
            "",
            false,
            0,
            com.talrador.drive.android.app.data.model.Address.Metadata(
                com.talrador.drive.android.app.data.model.Address.CoordinatesSource.SENDER
            )
        )
    }

    fun doesZoneHavePickupLocations() : Boolean {
        return zone?.pickupLocations?.isNotEmpty() ?: false
    }

    /**
     * Linear scan. The strict comparison keeps the earliest of equally distant entries, and an
     * empty list returns null.
     */
    fun findClosestLocation(currentLocation: BasicLocation, locations: List<BasicLocation>) : BasicLocation? {
        var closestBasicLocation: BasicLocation? = null
        var closestDistance = Float.MAX_VALUE

        locations.forEach { location ->
            val distanceToLocation = currentLocation.distanceTo(location)
            if (distanceToLocation < closestDistance) {
                closestDistance = distanceToLocation
                closestBasicLocation = location
            }
        }
        return closestBasicLocation
    }

    /**
     * Same shape as closestPickupAddress, but built from pickupLocation and with null metadata.
     */
    fun getAddress(): com.talrador.drive.android.app.data.model.Address {
        return com.talrador.drive.android.app.data.model.Address(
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
     * Prefers depotName, then the pickup location's name, then a fixed literal.
     */
    fun getBlockTitle() : String {
        return depotName ?: pickupLocation?.friendlyName ?: "Ongoing Block"
    }

    /**
     * Same parsing and fallback rules as arriveDateTime, applied to blockSchedule.end.
     */
    fun getEndTime() : DateTime {
        val formatterFractionZone = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        if (blockSchedule.end.isBlank())
            return DateTime.now()
        return try {
            formatterFractionZone.parseDateTime(blockSchedule.end)
                .withZone(DateTimeZone.getDefault())
        } catch (iae: IllegalArgumentException)  {
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").parseDateTime(blockSchedule.end)
                .withZone(DateTimeZone.getDefault())
        }
    }

    /**
     * Whole minutes, truncated, and negative when endTime is before startTime.
     */
    fun getMinutesBetweenTimestamps(startTime: DateTime, endTime: DateTime) : Int {
        val durationBetweenTimes = Minutes.minutesBetween(startTime, endTime)
        return durationBetweenTimes.minutes
    }

    /**
     * Uses the zone's pickup locations whenever any exist, even if none matches basicLocation.
     */
    fun getPickupAddress(basicLocation: BasicLocation?): com.talrador.drive.android.app.data.model.Address {
        return if (doesZoneHavePickupLocations())
            closestPickupAddress(basicLocation)
        else
            getAddress()
    }

    fun getPickupAddressOne(context: Context, basicLocation: BasicLocation) : String {
        return if (doesZoneHavePickupLocations())
            closestPickupAddress(basicLocation).activeAddressLine1
        else
            getAddressLine1(context)
    }

    fun getPickupAddressTwo(context: Context, basicLocation: BasicLocation) : String {
            return if (doesZoneHavePickupLocations())
                closestPickupAddress(basicLocation).activeAddressLine2 ?: ""
            else
                getAddressLine2(context)
    }

    /**
     * The +1 turns 59.5 seconds left, which secondsBetween truncates to 59, into 60. The result
     * goes to zero or below about a second after the start.
     */
    fun getSecondsToStartBlock() : Int {
        val currentTime = DateTime.now()
        val durationBetweenTimes = Seconds.secondsBetween(currentTime, getStartTime())
        return durationBetweenTimes.seconds + 1
    }

    fun getStartTime() : DateTime {
        val formatterFractionZone = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        if (blockSchedule.start.isBlank())
            return DateTime.now()
        return try {
            formatterFractionZone.parseDateTime(blockSchedule.start)
                .withZone(DateTimeZone.getDefault())
        } catch (iae: IllegalArgumentException)  {
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").parseDateTime(blockSchedule.start)
                .withZone(DateTimeZone.getDefault())
        }
    }

    /**
     * Counts seconds to the end-early cutoff, not to the scheduled end, plus 1 as in
     * getSecondsToStartBlock.
     */
    fun getTimeRemaining() : Int {
        val currentTime = DateTime.now()
        val durationBetweenTimes = Seconds.secondsBetween(currentTime, getEndTime().minusMinutes(endBlockEarlyMinutes))
        return durationBetweenTimes.seconds + 1
    }

    /**
     * Minute version of getTimeRemaining, without the +1.
     */
    fun getTimeToEndBlock() : Int {
        val currentTime = DateTime.now()
        val durationBetweenTimes = Minutes.minutesBetween(currentTime, getEndTime().minusMinutes(endBlockEarlyMinutes))
        return durationBetweenTimes.minutes
    }

    fun getTimeToStartBlock() : Int {
        val currentTime = DateTime.now()
        val durationBetweenTimes = Minutes.minutesBetween(currentTime, getStartTime())
        return durationBetweenTimes.minutes
    }

    /**
     * 150 minutes gives "2 hrs 30 mins", 120 gives "2 hrs" and 45 gives "45 mins". A zero duration
     * gives "0 mins".
     */
    fun getTotalTimeHoursMinutes() : String {
        val durationBetweenTimes = Minutes.minutesBetween(getStartTime(), getEndTime())
        val hours = durationBetweenTimes.toStandardHours()
        val minutes = durationBetweenTimes.minutes % 60

        return if (hours.hours > 0) {
            if (minutes > 0) "${hours.hours} hrs $minutes mins" else "${hours.hours} hrs"
        } else {
            "$minutes mins"
        }
    }

    /**
     * A null or empty events list returns false.
     */
    fun hasStarted(): Boolean {
        events?.let {
            for (events in it) {
                if (events.eventType == BlockEvent.EventType.BLOCK_STARTED)
                    return true
            }
        }
        return false
    }

    /** Whether the driver has confirmed the commitment to this block (a COMMITMENT_CONFIRMED event). */
    fun hasCommitmentConfirmedEvent(): Boolean = events?.any { it.eventType == BlockEvent.EventType.COMMITMENT_CONFIRMED } == true

    /**
     * When a zone exists, only its polygon decides. A zone with a null boundary gives an empty
     * polygon and returns false without trying the radius check.
     */
    fun isNearPickup(currentLocation: LatLng?) : Boolean {
        if (currentLocation == null)
            return false

        zone?.let {
            return PolyUtil.containsLocation(
                currentLocation,
                zoneLatLngs(),
                true
            )
        }

        // if no zone, check using radius around pickup location
        pickupLocation?.let {
            val pickupBasicLocation = BasicLocation(
                it.latitude,
                it.longitude
            )

            // Both points are wrapped as BasicLocation so distanceTo can compare them.
            val currentBasicLocation = BasicLocation(currentLocation)

            val distanceToDestination =
                pickupBasicLocation.distanceTo(currentBasicLocation)

            // The radius comes from the pickup_radius_feet field converted to meters, not
            // pickupRadiusMeters. It falls back to 300 when that field is absent.
            val radius: Float = it.radius?.times(0.3048F) ?: 300F

            // Example: a radius of 500 feet becomes 152.4, so the check passes below that
            // distance.
            if (distanceToDestination < radius) {
                return true
            }
        }

        return false
    }

    /**
     * With the end at 17:00 and ask 30, this is true from 16:29:59 on. The extra second mirrors
     * isWithinBlockTime.
     */
    fun isWithinAskMinutesTime(): Boolean {
        return getEndTime().minusSeconds(askDriverToContinueMinutes * 60 + 1).isBeforeNow
    }

    /**
     * With the end at 17:00 and early 10, this is true only before 16:49:59.
     */
    fun isWithinBlockTime(): Boolean {
        return getEndTime().minusSeconds(endBlockEarlyMinutes * 60 + 1).isAfterNow
    }

    fun isWithinStartBlockTime(): Boolean {
        return arriveDateTime().isBeforeNow
    }

    /**
     * True from one hour before the arrive time onward. A blank arriveTime makes it true at once.
     */
    fun shouldShowCard(): Boolean {
        return arriveDateTime().minusHours(1).isBeforeNow
    }
}
