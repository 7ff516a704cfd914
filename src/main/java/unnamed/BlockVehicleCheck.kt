/*
 * Result of checking a block's vehicle requirement: whether the current vehicle meets it, and which
 * of the driver's vehicles do.
 */
package unnamed

import com.talrador.drive.android.app.data.model.Vehicle

data class BlockVehicleCheck(
    val currentVehicleEligible: Boolean,
    val eligibleVehicles: List<Vehicle>
)
