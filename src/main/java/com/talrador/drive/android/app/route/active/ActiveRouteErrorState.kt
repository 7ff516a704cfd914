/*
 * Building the active-route content failed: what it was built from and the error.
 */
package com.talrador.drive.android.app.route.active

import com.talrador.drive.android.data.model.DriverRoute
import com.talrador.drive.android.data.model.StopDetail
import com.talrador.drive.android.data.remote.response.block.Block

data class ActiveRouteErrorState(
    val stopId: String?,
    val stopDetail: StopDetail?,
    val driverRoute: DriverRoute,
    val block: Block,
    val error: Exception,
)
