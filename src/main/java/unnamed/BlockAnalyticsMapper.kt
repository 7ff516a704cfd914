/*
 * Analytics properties of a scheduled block: its id, the vehicle types it requires, the driver's
 * current vehicle category and the profile's vehicle categories.
 */
package unnamed

import com.talrador.drive.android.app.data.model.Vehicle
import com.talrador.drive.android.app.data.model.VehicleCategory
import com.talrador.drive.android.data.remote.response.block.Block

object BlockAnalyticsMapper {

    fun create(block: Block, category: VehicleCategory?, vehicles: List<Vehicle>?): Map<String, Any> {
        val properties = HashMap<String, Any>()
        properties["block_id"] = block.blockId ?: 0
        properties["required_vehicle_types"] = block.requiredVehicleTypes.joinToString(",") { it.name }
        properties["vehicle_category"] = category?.name ?: ""
        properties["profile_vehicle_categories"] = vehicles?.joinToString(",") { it.category?.name ?: "" } ?: ""
        return properties
    }
}
