/*
 * Finds a delivery stop on the driver's route: the route stop that delivers the stop's gigs, with
 * those of its gigs whose details are saved on the phone.
 */
package unnamed

import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.data.local.PreferencesHolder
import com.talrador.drive.android.data.model.DriverRoute
import com.talrador.drive.android.data.model.GigDetail
import com.talrador.drive.android.data.model.StopDetail

object DeliveryDataLoader {

    fun loadDeliveryData(
        preferences: PreferencesHolder,
        roomRepository: TalradorRoomRepository,
        gigDetails: (List<Int>) -> List<GigDetail>?,
        stop: StopDetail,
        route: DriverRoute,
    ): DeliveryData? {
        val stopGigIds = stop.getGigIds()
        val routeStop = route.stops.firstOrNull { it.deliveries.any(stopGigIds::contains) } ?: return null
        val savedIds = gigDetails(routeStop.deliveries).orEmpty().map { it.id }
        return DeliveryData(stop.getStopId(), routeStop.deliveries.filter(savedIds::contains))
    }
}
