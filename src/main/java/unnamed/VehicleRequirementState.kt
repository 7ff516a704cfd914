/*
 * What the larger-vehicle-required sheet shows: the driver's current vehicle (name and icon) and
 * the driver's other vehicles that the block accepts.
 */
package unnamed

import androidx.annotation.DrawableRes
import com.talrador.drive.android.app.data.model.Vehicle

data class VehicleRequirementState(
    val vehicleName: String,
    @DrawableRes val vehicleIcon: Int,
    val eligibleVehicles: List<Vehicle>
)
