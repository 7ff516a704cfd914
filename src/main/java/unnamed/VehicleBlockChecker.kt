/*
 * Checks the driver's vehicles against a block's required vehicle types. A block that names no
 * types accepts any vehicle. The block's types and the profile's categories are two enums of the
 * same wire names, so they are compared by name.
 */
package unnamed

import com.talrador.drive.android.app.data.model.Vehicle
import com.talrador.drive.android.app.data.model.VehicleCategory
import com.talrador.drive.android.data.remote.response.block.Block

object VehicleBlockChecker {

    fun check(block: Block, vehicleCategory: VehicleCategory?, vehicles: List<Vehicle>?): BlockVehicleCheck {
        val required = block.requiredVehicleTypes.map { it.name }.toSet()
        fun accepts(category: VehicleCategory?) = required.isEmpty() || category?.name in required
        return BlockVehicleCheck(
            accepts(vehicleCategory),
            vehicles.orEmpty().filter { accepts(it.category) }
        )
    }
}
