/*
 * One open order of the low-connection sheet, as OpenOrdersViewModel lists and replaces it by id:
 * the gig, its position in the route and its processing status. The data source lists them and
 * answers each confirmation with the order's new status.
 */
package com.talrador.drive.android.app.openorders

data class OpenOrder(
    val id: Int,
    val position: Int,
    val status: OpenOrderStatus,
)
