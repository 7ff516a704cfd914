/*
 * The route check OpenOrdersViewModel runs once every open order is confirmed: whether the driver's
 * route is complete now. No file says how the check is made, so the host that creates the view
 * model hands it in (nothing in the app creates that view model yet).
 */
package com.talrador.drive.android.app.driverroute

fun interface CheckIfRouteCompleteUseCase {
    suspend operator fun invoke()
}
