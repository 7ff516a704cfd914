/*
 * The icon for a vehicle category: trucks get the truck icon, every other (or unknown) category the
 * car icon.
 */
package unnamed

import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.VehicleCategory

object VehicleIconMapper {

    fun iconFor(category: VehicleCategory?): Int = when (category) {
        VehicleCategory.PICKUP_TRUCK,
        VehicleCategory.BOX_TRUCK,
        VehicleCategory.LARGE_BOX_TRUCK,
        VehicleCategory.OVERSIZED_BOX_TRUCK -> R.drawable.ic_truck
        else -> R.drawable.ic_vehicle_car
    }
}
