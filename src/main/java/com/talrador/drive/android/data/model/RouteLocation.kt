/*
 * Describes one route stop: its contact, address, order and shipment references, stop position,
 * arrival time and signature state, with defaults so every field may be omitted.
 */
package com.talrador.drive.android.data.model

@kotlinx.serialization.Serializable
data class RouteLocation(
    var locationCategory: String = "",
    var contactName: String = "",
    var contactPhone: String = "",
    var address: Address = Address(),
    var orderNumbers: List<String> = listOf(),
    var notes: String? = "",
    var currentStop: Int = 0,
    var totalStop: Int = 0,
    var arrivalTime: String = "",
    var signatureRequired: Boolean = false,
    var signatureConfirmed: Boolean = false,
    var shipmentIds: List<Int> = listOf(),
) : java.io.Serializable
