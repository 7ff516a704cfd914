/*
 * Holds the full detail of one gig and answers the questions a driver flow asks about it. Data
 * arrives either through kotlinx serialization or through the secondary constructor, which turns a
 * nullable API response into non-null fields with placeholder values. Most getters read three
 * sources: the barcode lists, the events list (what has already happened), and the deliveryOptions
 * name/value pairs (per-gig switches such as signature or age rules). The require* methods only
 * ever turn flags on, so a flag set once stays set on that instance. Time checks compare parsed
 * timestamps against the current clock in the device's default zone.
 */
package com.talrador.drive.android.data.model

import com.talrador.drive.android.data.model.driveractions.DriverActions
import com.talrador.drive.android.data.remote.response.gigevents.EventType
import com.talrador.drive.android.data.remote.response.gigevents.GigEvent
import com.talrador.drive.android.data.remote.response.gigevents.PackageImage
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import com.talrador.drive.android.data.model.DeliveryCertificationListSerializer
import com.talrador.drive.android.data.remote.response.GigDetailResponse
import java.io.Serializable as JavaSerializable
import java.util.HashMap
import java.util.Locale
import java.util.Objects

/**
 * Serializable both with kotlinx (annotation) and as a Java Serializable, and its fields are
 * mutable vars. The secondary constructor sets missing ids to -1 and missing text to "". It maps
 * an unknown size to MEDIUM, maps both "auto_repost" and "repost" to REPOST, and maps an unknown
 * creation context to null. It drops null entries from every list it maps.
 */
@Serializable
data class GigDetail(
    var id: Int,
    val pickupBarcodes: List<String>? = null,
    val deliveryBarcodes: List<String>? = null,
    val optionalBarcodes: List<String>? = null,
    var consolidationId: Int,
    var title: String,
    var description: String? = null,
    var category: String? = null,
    var status: String,
    var size: GigSize,
    var pickupTime: String? = null,
    var deliveryDeadline: String,
    var totalDistance: Float,
    var signatureRequired: Boolean? = null,
    var pickupPhotoRequired: Boolean,
    var deliveryPhotoRequired: Boolean,
    var idScanRequired: Boolean,
    var recipientAgeVerificationRequired: Boolean = false,
    var pricing: Pricing,
    var referenceId: String? = null,
    var sender: Sender,
    var pickupLocation: Address,
    var deliveryLocation: Address,
    var returnLocation: Address? = null,
    var images: List<PackageImage>,
    var supportId: String? = null,
    var items: List<GigItem>?,
    var pickupAgent: Contact? = null,
    var deliveryAgent: Contact? = null,
    var events: List<GigEvent>? = null,
    var deliveryOptions: List<DeliveryOption> = emptyList(),
    var driverActions: List<DriverActions> = emptyList(),
    var trackingNumber: String? = null,
    @Serializable(with = DeliveryCertificationListSerializer::class)
    var deliveryCertifications: List<DeliveryCertification> = emptyList(),
    var settings: SenderSetting? = null,
    var pickupWindow: PickupWindow? = null,
    var creationContext: CreationContext? = null,
    var automatedPickupGig: Boolean? = null,
    var alternateId1: String? = null,
    var pickupInfo: List<PickupInfo>? = null,
    var shipmentType: String? = null,
    var isXD: Boolean? = null,
    var latestDeliveryTimestamp: String? = null
) : JavaSerializable {

    // Maps the API response, filling in defaults for missing values.
    constructor(response: GigDetailResponse) : this(
        id = response.id ?: -1,
        pickupBarcodes = response.pickupBarcodes?.filterNotNull(),
        deliveryBarcodes = response.deliveryBarcodes?.filterNotNull(),
        optionalBarcodes = response.optionalBarcodes?.filterNotNull(),
        consolidationId = response.consolidationId ?: -1,
        title = response.title ?: "",
        description = response.description,
        category = response.category,
        status = response.status ?: "",
        size = when (response.size) {
            "medium" -> GigSize.MEDIUM
            "huge" -> GigSize.HUGE
            "large" -> GigSize.LARGE
            "small" -> GigSize.SMALL
            "extra_large" -> GigSize.EXTRA_LARGE
            else -> GigSize.MEDIUM
        },
        pickupTime = response.pickupTime,
        deliveryDeadline = response.deliveryDeadline ?: "",
        totalDistance = response.totalDistance?.toFloat() ?: 0f,
        signatureRequired = response.signatureRequired,
        pickupPhotoRequired = response.pickupPhotoRequired ?: false,
        deliveryPhotoRequired = response.deliveryPhotoRequired ?: false,
        idScanRequired = response.idScanRequired ?: false,
        recipientAgeVerificationRequired = response.recipientAgeVerificationRequired ?: false,
        pricing = response.pricing?.let { pricing ->
            Pricing(pricing.amount?.toFloat() ?: 0f, pricing.amount?.toFloat() ?: 0f)
        } ?: Pricing(0f, 0f),
        referenceId = response.referenceId,
        sender = response.sender?.let { sender ->
            Sender(
                sender.id ?: -1,
                sender.name ?: "",
                sender.companyName,
                sender.preferredName ?: sender.displayName ?: "",
                sender.rating?.toFloat(),
                sender.gigCount ?: 0,
                sender.phone,
                sender.verified ?: false,
                sender.imageUrl
            )
        } ?: Sender(-1, "", "", "", null, null, null, false, null),
        pickupLocation = response.pickupLocation?.let { location ->
            Address(
                location.latitude ?: 0.0,
                location.longitude ?: 0.0,
                location.street ?: "",
                location.city ?: "",
                location.state ?: "",
                location.zip ?: "",
                location.country ?: "",
                location.name,
                location.phone,
                location.instructions,
                location.verified,
                null,
                location.metadata?.value?.let { Address.Metadata.fromValue(it) }
            )
        } ?: Address(),
        deliveryLocation = response.deliveryLocation?.let { location ->
            Address(
                location.latitude ?: 0.0,
                location.longitude ?: 0.0,
                location.street ?: "",
                location.city ?: "",
                location.state ?: "",
                location.zip ?: "",
                location.country ?: "",
                location.name,
                location.phone,
                location.instructions,
                location.verified,
                null,
                location.metadata?.value?.let { Address.Metadata.fromValue(it) }
            )
        } ?: Address(),
        returnLocation = response.returnLocation?.let { location ->
            Address(
                location.latitude ?: 0.0,
                location.longitude ?: 0.0,
                location.street ?: "",
                location.city ?: "",
                location.state ?: "",
                location.zip ?: "",
                location.country ?: "",
                location.name,
                location.phone,
                location.instructions,
                location.verified,
                null,
                location.metadata?.value?.let { Address.Metadata.fromValue(it) }
            )
        },
        images = response.images?.mapNotNull { image ->
            image?.let {
                // A missing image id becomes 0. The type comes from
                // PackageImage.PackageImageType.fromValue when present, and pickupImages and
                // gigImages filter on that type.
                PackageImage(
                    it.id ?: 0,
                    it.url,
                    it.type?.let { type -> PackageImage.PackageImageType.fromValue(type) }
                )
            }
        } ?: emptyList(),
        supportId = response.supportId,
        items = response.items?.mapNotNull { item ->
            item?.let {
                // A missing item id becomes -1 and a missing quantity becomes 0. A zero quantity
                // makes hasIncompleteItems report the gig as incomplete.
                GigItem(
                    it.id ?: -1,
                    it.length?.toFloat(),
                    it.width?.toFloat(),
                    it.height?.toFloat(),
                    it.weight?.toFloat(),
                    it.quantity ?: 0,
                    it.description
                )
            }
        },
        pickupAgent = response.pickupAgent?.let { agent ->
            Contact(agent.name, agent.phone, agent.imageUrl, agent.type?.let { Contact.Type.fromValue(it) })
        },
        deliveryAgent = response.deliveryAgent?.let { agent ->
            Contact(agent.name, agent.phone, agent.imageUrl, agent.type?.let { Contact.Type.fromValue(it) })
        },
        events = response.events?.mapNotNull { event ->
            event?.let {
                // The event type is looked up first in EventType.serialNameMap by the lowercased
                // name, then by a case-insensitive match on the enum constant name. An
                // unrecognised name yields a null type, but the event is still kept in the list.
                val type = it.type?.let { name ->
                    EventType.serialNameMap[name.lowercase(Locale.ROOT)]
                        ?: EventType.entries.firstOrNull { entry -> entry.name.equals(name, ignoreCase = true) }
                }
                // A missing event time is stored as an empty string rather than dropping the
                // event.
                GigEvent(type, it.time ?: "")
            }
        },
        deliveryOptions = response.deliveryOptions?.mapNotNull { option ->
            option?.let { DeliveryOption(it.name ?: "", it.value ?: "") }
        } ?: emptyList(),
        driverActions = response.driverActions?.mapNotNull { action ->
            action?.let { DriverActions(it) }
        } ?: emptyList(),
        trackingNumber = response.trackingNumber,
        deliveryCertifications = response.deliveryCertifications?.mapNotNull { certification ->
            certification?.let { DeliveryCertification.fromValue(it) }
        } ?: emptyList(),
        settings = response.settings?.let { SenderSetting(it) },
        pickupWindow = response.pickupWindow?.let { PickupWindow(it) },
        creationContext = when (response.creationContext) {
            "extra_items_mi" -> CreationContext.EXTRA_ITEMS_MI
            "auto_repost" -> CreationContext.REPOST
            "post_pickup_cancellation" -> CreationContext.POST_PICKUP_CANCEL
            "manual" -> CreationContext.MANUAL
            "alternate_location_return" -> CreationContext.ALTERNATE_LOCATION_RETURN
            "repost" -> CreationContext.REPOST
            "return" -> CreationContext.RETURN
            "label_pickup" -> CreationContext.LABEL_PICKUP_CTX
            "bulk" -> CreationContext.BULK
            "equipment_return" -> CreationContext.EQUIPMENT_RETURN
            else -> null
        },
        automatedPickupGig = response.automatedPickupGig,
        alternateId1 = response.alternateId1,
        pickupInfo = response.pickupInfo?.mapNotNull { info ->
            info?.let { PickupInfo(it) }
        },
        shipmentType = response.shipmentType,
        isXD = null,
        latestDeliveryTimestamp = response.latestDeliveryTimestamp
    )

    // One-way switch: nothing in this class sets deliveryPhotoRequired back to false.
    fun requireDeliveryPhoto() {
        deliveryPhotoRequired = true
    }

    // Maps each raw optional barcode to a lowercase letters-and-digits form, for example "AB-12/x"
    // becomes "ab12x". Two raw codes that normalise alike stay as separate keys.
    val optionalBarcodeMap: HashMap<String, String>
        get() {
            val barcodes = HashMap<String, String>()
            // A null or empty list returns a fresh empty map, so callers always get a non-null
            // map.
            if (optionalBarcodes.isNullOrEmpty()) {
                return HashMap()
            }

            // The early return above ensures optionalBarcodes is non-null and non-empty here.
            for (barcode in optionalBarcodes!!) {
                val alphaNumericBarcode = barcode
                    .filter { c -> c.isLetterOrDigit() }
                    .lowercase(Locale.ROOT)

                barcodes[barcode] = alphaNumericBarcode
            }

            return barcodes
        }

    fun requireIdScan() {
        idScanRequired = true
    }

    fun requireRecipientAgeVerification() {
        recipientAgeVerificationRequired = true
    }

    // Returns null when the gig has no images at all. It returns an empty list when images exist
    // but none is of PICKUP type, so callers must handle both cases.
    val pickupImages: List<PackageImage>?
        get() {
            val pickupImages: MutableList<PackageImage> = ArrayList()
            if (images.isEmpty()) return null
            for (packageImage in images) {
                if (packageImage.type == PackageImage.PackageImageType.PICKUP) {
                    pickupImages.add(packageImage)
                }
            }
            return pickupImages
        }

    // Sets the nullable flag to true. isSignatureRequired also reads this field together with the
    // signature_required delivery option.
    fun requireSignature() {
        signatureRequired = true
    }

    // Parses pickupTime with milliseconds first, then without them, and converts the result to the
    // device's default zone. A null pickupTime gives null.
    val pickupDateTime: DateTime?
        get() {
            // The formatter is built on every access, and Z accepts an offset such as +0000 or
            // -05:00.
            val format = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            return try {
                if (pickupTime != null) {
                    format.parseDateTime(pickupTime)
                        .withZone(DateTimeZone.getDefault())
                } else null
            } catch (e: IllegalArgumentException) {
                // Only reached when the millisecond pattern rejects the text. If this second
                // pattern also fails, the IllegalArgumentException propagates out of the getter.
                DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                    .parseDateTime(pickupTime)
                    .withZone(DateTimeZone.getDefault())
            }
        }

    // Same two-pattern parse as pickupDateTime, but it reads pickupWindow.end, so the result is
    // the close of the pickup window. A null pickupWindow gives null.
    val pickupWindowDateTime: DateTime?
        get() {
            val format = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            return try {
                if (pickupWindow != null) {
                    format.parseDateTime(pickupWindow!!.end)
                        .withZone(DateTimeZone.getDefault())
                } else null
            } catch (e: IllegalArgumentException) {
                DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                    .parseDateTime(pickupWindow!!.end)
                    .withZone(DateTimeZone.getDefault())
            }
        }

    // The time the delivery is expected by (latestDeliveryTimestamp) in the device's default zone;
    // null when the gig has none (StopDetail.getEarliestTime).
    fun getExpectedDeliveryTimestamp(): DateTime? = latestDeliveryTimestamp?.takeIf { it.isNotEmpty() }
        ?.let { DateTime.parse(it).withZone(DateTimeZone.getDefault()) }

    // Treats an empty referenceId like a missing one, so callers only see null or a non-empty
    // string.
    fun getNonEmptyReferenceId(): String? {
        if (referenceId != null && referenceId!!.isNotEmpty()) {
            return referenceId
        }
        return null
    }

    // Returns "" when the sender has no preferredName, otherwise that name. The constructor
    // already fills preferredName from displayName or "" when it maps a response.
    val senderName: String
        get() = if (sender?.preferredName == null) "" else sender?.let {
            it.preferredName
        }.toString()

    // "0" stands in for a missing support id.
    val supportIdOrDefault: String
        get() = supportId ?: "0"

    // For pickup (true) or delivery (false), returns the time of the arrival event, or of the
    // matching near event if no arrival event exists. Null when there are no events or neither
    // exists.
    fun getEventTime(arrivedAtPickup: Boolean): DateTime? {
        if (events != null && !events.isNullOrEmpty()) {
            val senderType: EventType = if (arrivedAtPickup) {
                EventType.NEAR_PICKUP
            } else {
                EventType.NEAR_DELIVERY
            }

            val senderEvent = getEvent(senderType)
            val talradorEvent =
                getEvent(if (arrivedAtPickup) EventType.ARRIVED_AT_PICKUP else EventType.ARRIVED_AT_DELIVERY)

            // The arrival event takes priority even if a near event was recorded later.
            if (talradorEvent != null) {
                return talradorEvent.time
            } else if (senderEvent != null) {
                return senderEvent.time
            }
        }

        return null
    }

    // Only a tracking number of exactly 16 characters is formatted. Any other length, or null,
    // yields "".
    val formattedTrackingNumber: String
        get() {
            if (trackingNumber == null || trackingNumber!!.isEmpty() || trackingNumber!!.length != 16) {
                return ""
            } else {
                val formattedTrackingNumberBuilder = StringBuilder(Objects.requireNonNull(trackingNumber))
                // (16 - 1) / 4 = 3 dashes. They are inserted at 4, 9 and 14 because each earlier
                // dash shifts the later positions by one, so "ABCDEFGHIJKLMNOP" becomes
                // "ABCD-EFGH-IJKL-MNOP".
                for (i in 0..<((trackingNumber!!.length - 1) / 4)) {
                    formattedTrackingNumberBuilder.insert((i + 1) * 4 + i, "-")
                }
                return formattedTrackingNumberBuilder.toString()
            }
        }

    // Linear search by equality, and an empty list returns false.
    fun hasDeliveryCertification(certification: DeliveryCertification): Boolean {
        if (deliveryCertifications.isEmpty()) return false

        for (deliveryCertification in deliveryCertifications) {
            if (deliveryCertification == certification) return true
        }

        return false
    }

    // True if any event has exactly this type. Events whose type failed to map have a null type
    // and never match.
    fun hasEvent(type: EventType): Boolean {
        if (events == null || events.isNullOrEmpty()) return false

        for (event in events!!) {
            if (event.type == type) return true
        }
        return false
    }

    // Builds the barcodes accepted at a scan step: the delivery list for proof of delivery,
    // otherwise the pickup list, plus the optional barcodes in either case. Keys are raw codes and
    // values are their normalised forms.
    fun getBarcodeMap(proofOfDelivery: Boolean): HashMap<String, String> {
        val map = HashMap<String, String>()
        var barcodes: List<String>? = pickupBarcodes
        if (proofOfDelivery) {
            barcodes = deliveryBarcodes
        }
        barcodes?.forEach { barcode -> map[barcode] = normalizeBarcode(barcode) }
        // Optional barcodes are added last. A code that is in both lists overwrites an equal key
        // with the same normalised value, so the result does not change.
        optionalBarcodes?.forEach { barcode -> map[barcode] = normalizeBarcode(barcode) }
        return map
    }

    // Shared normaliser, so that scanned input compared against these values must be reduced the
    // same way. For example "Ab-9 z" becomes "ab9z".
    private fun normalizeBarcode(barcode: String): String {
        return barcode
            .filter { c -> c.isLetterOrDigit() } // Keep only letters and digits
            .lowercase(Locale.ROOT) // Convert to lowercase
    }

    // False for both a null and an empty pickupInfo list.
    fun hasPickupInfo(): Boolean {
        return pickupInfo != null && !pickupInfo.isNullOrEmpty()
    }

    // Relies on Address.formatFullAddress. A null result or an empty string counts as no text.
    fun hasPickupLocationText(): Boolean {
        return pickupLocation.formatFullAddress()?.isNotEmpty() == true
    }

    // Looks only at the first arrival event of the requested kind, because the loop returns on the
    // first match. Returns false when there is no such event or no events at all.
    fun hasArrivedWithin(
        beforeMinutes: Int,
        afterMinutes: Int,
        atPickup: Boolean
    ): Boolean {
        if (events.isNullOrEmpty()) return false
        val eventType: EventType = if (atPickup) {
            EventType.ARRIVED_AT_PICKUP
        } else {
            EventType.ARRIVED_AT_DELIVERY
        }

        // Identity comparison on enum constants behaves the same as equality here.
        events?.forEach { event ->
            if (event.type === eventType) {
                if (atPickup) {
                    // If the driver arrived after the scheduled pickup, the window runs from the
                    // scheduled pickup time. Otherwise it runs from the arrival time. Either way
                    // it lasts beforeMinutes. Example: arrival 10:00, beforeMinutes 15, no pickup
                    // time, now 10:10 gives true. At 10:20 it gives false.
                    return if (pickupTime != null && !pickupTime!!.isEmpty() && event.time.isAfter(pickupDateTime)) {
                        pickupDateTime?.plusMinutes(beforeMinutes)?.isAfterNow == true
                    } else event
                        .time.plusMinutes(beforeMinutes)
                        .isAfterNow
                }
                // Delivery case: the window runs from arrival for afterMinutes, and beforeMinutes
                // is ignored.
                val arrivedEventTime: DateTime = event.time
                return arrivedEventTime.plusMinutes(afterMinutes).isAfterNow
            }
        }

        return false
    }

    // Only the first option with this name decides, and its value must be exactly "true"
    // (case-sensitive).
    val isOver18Required: Boolean
        get() {
            for (deliveryOption in deliveryOptions) {
                if (deliveryOption.name == "over_18_required") {
                    return deliveryOption.value == "true"
                }
            }
            return false
        }

    // Hashes only by id. Data-class equality still compares every property, so equal instances
    // always share a hash.
    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    // Exact, case-sensitive comparison with the raw status string.
    val isAccepted: Boolean
        get() = status == "accepted"

    // A gig without items, or with an item lacking a dimension or quantity, is incomplete.
    fun hasIncompleteItems(): Boolean {
        // A gig with no items counts as incomplete. Otherwise any item with a null or zero length,
        // width, height or weight, or a zero quantity, makes the whole gig incomplete.
        if (items.isNullOrEmpty()) return true
        return items!!.any { item ->
            (item.length ?: 0f) == 0f || item.quantity == 0 ||
                    (item.height ?: 0f) == 0f ||
                    (item.weight ?: 0f) == 0f ||
                    (item.width ?: 0f) == 0f
        }
    }

    // The first option with this name decides, and it needs exactly "true".
    val isSignatureConfirmationBypassed: Boolean
        get() {
            for (deliveryOption in deliveryOptions) {
                if (deliveryOption.name == "bypass_signature_confirmation") {
                    return deliveryOption.value == "true"
                }
            }
            return false
        }

    // True when the option exists with any non-empty value. The value itself is not checked here.
    fun hasSenderSupportPhone(): Boolean {
        for (deliveryOption in deliveryOptions) {
            if (deliveryOption.name == "sender_support_phone") {
                return deliveryOption.value.isNotEmpty()
            }
        }
        return false
    }

    // Uses String.toBoolean, so "TRUE" or "True" also count. Any other value, or a missing option,
    // gives false.
    val isDriverIdVerificationRequired: Boolean
        get() {
            for (deliveryOption in deliveryOptions) {
                if (deliveryOption.name == "driver_id_verification_required") {
                    return deliveryOption.value.toBoolean()
                }
            }
            return false
        }

    // Returns the first action in driverActions order that matches the stage. Pickup wants
    // talrador_at_pickup. For delivery, a return gig (see isReturnGig) wants talrador_at_return and
    // any other gig wants talrador_at_delivery.
    fun findDriverAction(isPickup: Boolean): DriverActions? {
        for (action in driverActions) {
            if (isPickup) {
                if (action.value == "talrador_at_pickup") {
                    return action
                }
            } else if (isReturnGig()) {
                if (action.value == "talrador_at_return") {
                    return action
                }
            } else if (action.value == "talrador_at_delivery") {
                return action
            }
        }
        return null
    }

    // Reads the delivery option, not the automatedPickupGig field copied from the response, so the
    // two can disagree.
    val isAutomatedPickupGig: Boolean
        get() {
            return deliveryOptions.firstOrNull { it.name == "automated_pickup_gig" }?.value == "true"
        }

    // The first option with this name decides. A non-numeric value, for example "abc", gives -1,
    // and a missing option also gives -1, so callers must treat -1 as no limit being known.
    val earlyArrivalLimitMinutes: Int
        get() {
            return deliveryOptions.firstNotNullOfOrNull { option ->
                if (option.name == "early_arrival_limit_minutes") {
                    try {
                        option.value.toInt()
                    } catch (e: Exception) {
                        -1
                    }
                } else null
            } ?: -1
        }

    // Returns the first event of this type in list order, or null. getEventTime relies on this to
    // pick an event.
    fun getEvent(type: EventType): GigEvent? {
        if (events != null && !events.isNullOrEmpty()) {
            events?.forEach { event ->
                if (event.type == type) return event
            }
        }
        return null
    }

    // True until a PICKUP_CONFIRMED event appears in events.
    fun isPickupNotConfirmed(): Boolean {
        return !hasEvent(EventType.PICKUP_CONFIRMED)
    }

    // True only when the creation context mapped to POST_PICKUP_CANCEL.
    fun isPostPickupCancel(): Boolean {
        return creationContext == CreationContext.POST_PICKUP_CANCEL
    }

    // Strips non-alphanumerics but keeps the letter case, unlike normalizeBarcode. "AB-12" becomes
    // "AB12" here but "ab12" in getBarcodeMap.
    fun getNormalizedDeliveryBarcodes(): ArrayList<String> {
        return deliveryBarcodes?.let { barcodes ->
            ArrayList(barcodes.map { barcode -> barcode.filter { c -> c.isLetterOrDigit() } })
        } ?: arrayListOf()
    }

    // Return gigs are the RETURN, EQUIPMENT_RETURN and POST_PICKUP_CANCEL contexts.
    // findDriverAction uses this to choose talrador_at_return.
    fun isReturnGig(): Boolean {
        return creationContext == CreationContext.RETURN ||
                creationContext == CreationContext.EQUIPMENT_RETURN ||
                creationContext == CreationContext.POST_PICKUP_CANCEL
    }

    // Same case-preserving strip as getNormalizedDeliveryBarcodes, applied to the optional list.
    fun getNormalizedOptionalBarcodes(): ArrayList<String> {
        return optionalBarcodes?.let { barcodes ->
            ArrayList(barcodes.map { barcode -> barcode.filter { c -> c.isLetterOrDigit() } })
        } ?: arrayListOf()
    }

    // True when the option is present with any non-empty value, including "false". Only a missing
    // option or an empty value gives false.
    val hasAutomatedReturnGig: Boolean
        get() {
            return deliveryOptions.firstNotNullOfOrNull { option ->
                if (option.name == "automated_return_gig") {
                    option.value.isNotEmpty()
                } else null
            } ?: false
        }

    // Same case-preserving strip, applied to pickup barcodes. A null list gives an empty
    // ArrayList.
    fun getNormalizedPickupBarcodes(): ArrayList<String> {
        return pickupBarcodes?.let { barcodes ->
            ArrayList(barcodes.map { barcode -> barcode.filter { c -> c.isLetterOrDigit() } })
        } ?: arrayListOf()
    }

    // Needs the sender setting secureReturnHandoff plus a return-like context. The set of contexts
    // is wider than isReturnGig because it also takes LABEL_PICKUP_CTX, ALTERNATE_LOCATION_RETURN
    // and EXTRA_ITEMS_MI.
    val isSpecialReturnGig: Boolean
        get() {
            return (settings?.secureReturnHandoff == true) &&
                    (creationContext == CreationContext.RETURN
                            || creationContext == CreationContext.EQUIPMENT_RETURN
                            || creationContext == CreationContext.POST_PICKUP_CANCEL
                            || creationContext == CreationContext.LABEL_PICKUP_CTX
                            || creationContext == CreationContext.ALTERNATE_LOCATION_RETURN
                            || creationContext == CreationContext.EXTRA_ITEMS_MI)
        }

    // Like pickupImages, this returns null when there are no images, and may return an empty list
    // when none is of GIG type.
    val gigImages: List<PackageImage>?
        get() {
            if (images.isEmpty()) return null
            return images.filter { it.type == PackageImage.PackageImageType.GIG }
        }

    // Either the signatureRequired field or a signature_required option whose value reads as true
    // (case-insensitive) is enough.
    val isSignatureRequired: Boolean
        get() {
            if (this.signatureRequired == true) return true
            return deliveryOptions.firstOrNull { it.name == "signature_required" }?.value?.toBoolean() == true
        }

    // Only the first option with this name is read, and a missing option means false.
    val isTrackingNumberRequiredAtHandoff: Boolean
        get() {
            return deliveryOptions.firstOrNull { it.name == "tracking_number_required_at_handoff" }
                ?.value?.toBoolean() == true
        }

    // Sums item quantities. Null or empty items give 0, and items whose quantity defaulted to 0
    // add nothing.
    val totalQuantity: Int
        get() {
            var total = 0
            if (!items.isNullOrEmpty()) {
                for (item in items!!) {
                    total += item.quantity
                }
            }
            return total
        }

    // Returns the sender's custom delivery wait time, or "" when settings are absent.
    val settingsPrimaryValue: String
        get() = settings?.customDeliveryWaitTime?.toString() ?: ""

    // Returns the sender's custom pickup wait time, or "" when settings are absent.
    val settingsSecondaryValue: String
        get() = settings?.customPickupWaitTime?.toString() ?: ""

    // True only for the EXTRA_ITEMS_MI creation context.
    fun isExtraItemsMi(): Boolean {
        return creationContext == CreationContext.EXTRA_ITEMS_MI
    }

    // Complete unless some other gig in the list shares this consolidationId and has no
    // DELIVERY_DETAILS_ADDED event. This gig itself and gigs from other consolidations are
    // ignored, and an empty list returns true.
    fun isConsolidationComplete(gigs: List<GigDetail>): Boolean {
        var completed = true
        for (otherGig in gigs) {
            // A gig that already has delivery details can never block completion, whatever its
            // consolidation.
            if (otherGig.hasEvent(EventType.DELIVERY_DETAILS_ADDED)) {
                continue
            }
            // Matching on consolidationId alone would count this gig against itself, so the id
            // check excludes it.
            if (otherGig.consolidationId == this.consolidationId && otherGig.id != this.id) {
                completed = false
            }
        }
        return completed
    }
}
