/*
 * One gig as the gig-details query returns it: every field nullable, enums and dates as their raw
 * strings. GigDetail's response constructor is the reader (written from it).
 */
package com.talrador.drive.android.data.remote.response

import com.talrador.drive.android.app.data.model.PickupInfo
import com.talrador.drive.android.app.data.model.PickupWindow

/**
 * Every property defaults to null, so an instance can be built with no arguments or with any
 * subset of named ones. The barcode lists, images, items, events, options, actions,
 * certifications, settings and pickupInfo may be null, and so may each entry in them. A reader
 * therefore has to guard both the list and every element. Nothing here validates or parses values,
 * so a malformed date or an unknown enum string only fails in whatever reads it.
 */
data class GigDetailResponse(
    val id: Int? = null,
    val pickupBarcodes: List<String?>? = null,
    val deliveryBarcodes: List<String?>? = null,
    val optionalBarcodes: List<String?>? = null,
    val consolidationId: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val category: String? = null,
    val status: String? = null,
    val size: String? = null,
    val pickupTime: String? = null,
    val deliveryDeadline: String? = null,
    val totalDistance: Double? = null,
    val signatureRequired: Boolean? = null,
    val pickupPhotoRequired: Boolean? = null,
    val deliveryPhotoRequired: Boolean? = null,
    val idScanRequired: Boolean? = null,
    val recipientAgeVerificationRequired: Boolean? = null,
    val pricing: Pricing? = null,
    val referenceId: String? = null,
    val sender: Sender? = null,
    val pickupLocation: Location? = null,
    val deliveryLocation: Location? = null,
    val returnLocation: Location? = null,
    val images: List<Image?>? = null,
    val supportId: String? = null,
    val items: List<Item?>? = null,
    val pickupAgent: Agent? = null,
    val deliveryAgent: Agent? = null,
    val events: List<Event?>? = null,
    val deliveryOptions: List<Option?>? = null,
    val driverActions: List<DriverAction?>? = null,
    val trackingNumber: String? = null,
    val deliveryCertifications: List<String?>? = null,
    val settings: List<SettingEntry?>? = null,
    val pickupWindow: PickupWindow? = null,
    val creationContext: String? = null,
    val automatedPickupGig: Boolean? = null,
    val alternateId1: String? = null,
    val pickupInfo: List<PickupInfo?>? = null,
    val shipmentType: String? = null,
    val latestDeliveryTimestamp: String? = null,
) {
    // A missing amount is null, which is not the same as an amount of zero.
    data class Pricing(val amount: Double? = null)

    // The four name fields (name, companyName, preferredName, displayName) are independent and all
    // optional; nothing here chooses between them.
    data class Sender(
        val id: Int? = null,
        val name: String? = null,
        val companyName: String? = null,
        val preferredName: String? = null,
        val displayName: String? = null,
        val rating: Double? = null,
        val gigCount: Int? = null,
        val phone: String? = null,
        val verified: Boolean? = null,
        val imageUrl: String? = null,
    )

    // This one shape serves the pickup, delivery and return locations. The coordinates are
    // separate nullable Doubles, so a location can carry an address without latitude and
    // longitude, or the other way round.
    data class Location(
        val latitude: Double? = null,
        val longitude: Double? = null,
        val street: String? = null,
        val city: String? = null,
        val state: String? = null,
        val zip: String? = null,
        val country: String? = null,
        val name: String? = null,
        val phone: String? = null,
        val instructions: String? = null,
        val verified: Boolean? = null,
        val metadata: Metadata? = null,
    )

    // Wraps a single optional string value for a location.
    data class Metadata(val value: String? = null)

    // The image type is kept as the raw string sent by the server.
    data class Image(val id: Int? = null, val url: String? = null, val type: String? = null)

    // No units are recorded for the dimensions or the weight. A null quantity is distinct from
    // zero. ConsolidationResponse.Gig reuses this type for its items.
    data class Item(
        val id: Int? = null,
        val length: Double? = null,
        val width: Double? = null,
        val height: Double? = null,
        val weight: Double? = null,
        val quantity: Int? = null,
        val description: String? = null,
    )

    // The same shape is used for both the pickup agent and the delivery agent, which are told
    // apart only by the property that holds them.
    data class Agent(val name: String? = null, val phone: String? = null, val imageUrl: String? = null, val type: String? = null)

    // The time stays an unparsed string. gigevents.GigEvent, by contrast, exposes a parsed
    // DateTime.
    data class Event(val type: String? = null, val time: String? = null)

    // A name and value pair with both sides optional.
    data class Option(val name: String? = null, val value: String? = null)

    // The attributes list and each of its entries may be null. Every entry is a
    // RemoteActionAttributes.
    data class DriverAction(
        val id: String? = null,
        val triggerValue: String? = null,
        val title: String? = null,
        val description: String? = null,
        val required: Boolean? = null,
        val attributes: List<RemoteActionAttributes?>? = null,
    )
}
