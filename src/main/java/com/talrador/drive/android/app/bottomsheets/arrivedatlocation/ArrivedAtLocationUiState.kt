/*
 * What the arrived-at-location sheet shows: the stop's name, its gig ids and whether the driver is
 * arriving.
 */
package com.talrador.drive.android.app.bottomsheets.arrivedatlocation

data class ArrivedAtLocationUiState(
    val gigName: String?,
    val gigIds: List<Int>,
    val isArriving: Boolean
)
