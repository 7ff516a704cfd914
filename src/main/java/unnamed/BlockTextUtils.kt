/*
 * Texts and checks of a scheduled block on the route card: its pickup address in two lines (the
 * zone's pickup location for the given location when the block has a zone, else the block's own
 * pickup address, else its times) and whether a location is at the pickup (inside the zone's
 * boundary, or within the pickup's radius, 300 when none is given).
 */
package unnamed

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.talrador.drive.android.app.R
import com.talrador.drive.android.data.model.BasicLocation
import com.talrador.drive.android.data.remote.response.block.Block

object BlockTextUtils {

    fun isAtPickup(block: Block, location: BasicLocation?): Boolean {
        if (location == null) {
            return false
        }
        val zone = block.zone
        if (zone != null) {
            val boundary = zone.boundary?.map { LatLng(it[0], it[1]) } ?: emptyList()
            return PolyUtil.containsLocation(LatLng(location.latitude, location.longitude), boundary, true)
        }
        val pickup = block.pickupLocation ?: return false
        val pickupLocation = BasicLocation(pickup.latitude ?: 0.0, pickup.longitude ?: 0.0)
        return pickupLocation.distanceTo(location) < (pickup.radius ?: 300F)
    }

    fun getAddressLine1(block: Block, context: Context, location: BasicLocation?): String {
        if (block.hasZoneLocations()) {
            return block.findZoneAddress(location).streetLine
        }
        val address = block.pickupLocation?.address
        var line1 = address?.streetLine1 ?: return context.getString(R.string.unknown_address)
        if (address.streetLine2?.isNotEmpty() == true) {
            line1 += ", " + address.streetLine2
        }
        return line1
    }

    fun getAddressLine2(block: Block, context: Context, location: BasicLocation?): String {
        if (block.hasZoneLocations()) {
            return block.findZoneAddress(location).formatLocalityLine()
        }
        val address = block.pickupLocation?.address
        if (address?.city != null && address.state != null && address.zip != null) {
            return String.format("%s, %s %s", address.city, address.state, address.zip)
        }
        return context.getString(
            R.string.block_time_range,
            TimeUtils.formatTime(block.getScheduleStartTime()),
            TimeUtils.formatTime(block.getScheduleEndTime())
        )
    }
}
