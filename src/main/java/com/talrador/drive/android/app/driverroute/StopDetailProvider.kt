/*
 * Where the arrived-at-location sheet reads the stop the driver is at (nothing creates the sheet's
 * view model, so nothing implements this yet).
 */
package com.talrador.drive.android.app.driverroute

import com.talrador.drive.android.data.model.StopDetail

interface StopDetailProvider {

    val stopDetail: StopDetail?
}
