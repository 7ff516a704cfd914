/*
 * What the active-route screen shows for one stop: the stop and its route, the block's
 * questionnaire, the stop's delivery on the route, the gigs saved on the phone, and whether it was
 * built from live data.
 */
package unnamed

import com.talrador.drive.android.data.model.DriverRoute
import com.talrador.drive.android.data.model.GigDetail
import com.talrador.drive.android.data.model.StopDetail
import com.talrador.drive.android.data.remote.response.block.Block

data class ActiveRouteContent(
    val stopId: String?,
    val stop: StopDetail?,
    val route: DriverRoute?,
    val questionnaire: Block?,
    val zoneDelivery: DeliveryData?,
    val savedGigs: List<GigDetail>,
    val isLiveSnapshot: Boolean,
)
