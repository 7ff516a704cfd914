/*
 * Vehicle analytics of a block (its required vehicle types, the driver's vehicle category and the
 * profile's vehicle categories), and a profile vehicle's display text (its colour and category).
 */
package unnamed

import android.content.Context
import com.talrador.drive.android.app.data.model.Vehicle
import com.talrador.drive.android.app.data.model.VehicleCategory
import com.talrador.drive.android.data.remote.response.block.Block

fun Block.vehicleBreadcrumbs(category: VehicleCategory?, vehicles: List<Vehicle>?): Map<String, Any> =
    BlockAnalyticsMapper.create(this, category, vehicles)

fun vehicleDisplayText(vehicle: Vehicle, context: Context): String =
    vehicle.displayStringRes.joinToString(" ") { context.getString(it) }
