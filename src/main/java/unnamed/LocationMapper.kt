/*
 * Converts a platform location fix into the data layer's BasicLocation (coordinates only).
 */
package unnamed

import android.location.Location
import com.talrador.drive.android.data.model.BasicLocation

object LocationMapper {

    fun toBasicLocation(location: Location): BasicLocation = BasicLocation(location.latitude, location.longitude)
}
