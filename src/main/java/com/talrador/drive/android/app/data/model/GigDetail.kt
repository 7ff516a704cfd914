/*
 * A kotlinx-serialization model of one gig that is also Java-Serializable, with @SerialName
 * mapping snake_case JSON keys onto its properties. Its derived members read the raw fields in
 * four ways. The events list is scanned by EventType to answer progress questions such as picked
 * up, completed, arrived and waited. The name/value pairs in deliveryOptions are read as flags and
 * limits. Barcode and item lists become normalized scan values or display strings, and Joda-Time
 * parses timestamps against two patterns. Every getter recomputes from the current fields on each
 * call, so changes to the var properties show up at once.
 */
package com.talrador.drive.android.app.data.model

import com.talrador.drive.android.app.FragmentScopeStub
import java.io.IOException
import java.io.Serializable
import java.util.Objects
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

@KSerializable
data class GigDetail (
    var id: Int,
    @SerialName("required_pickup_scans")
    val pickupBarcodes : MutableList<String>?,
    @SerialName("required_delivery_scans")
    val deliveryBarcodes : MutableList<String>?,
    @SerialName("optional_scans")
    val optionalBarcodes: List<String>?,
    @SerialName("consolidation_id")
    var consolidationId: Int,
    var title: String,
    var description: String?,
    var category: String?,
    var status: String,
    var size: Consolidation.GigSize,
    @SerialName("pickup_time")
    var pickupTime: String?,
    @SerialName("delivery_deadline")
    var deliveryDeadline: String,
    @SerialName("total_distance")
    var totalDistance: Float,
    var route: String,
    @SerialName("delivery_confirmation_required")
    var signatureRequired: Boolean?,
    @SerialName("pickup_photo_required")
    var pickupPhotoRequired: Boolean,
    @SerialName("delivery_photo_required")
    var deliveryPhotoRequired: Boolean,
    @SerialName("recipient_id_scan_required")
    var idScanRequired: Boolean,
    var pricing: Pricing,
    @SerialName("reference_id")
    var referenceId: String?,
    var sender: Sender,
    @SerialName("pickup_location")
    var pickupLocation: Address,
    @SerialName("delivery_location")
    var deliveryLocation: Address,
    @SerialName("return_location")
    var returnLocation: Address?,
    var images: MutableList<PackageImage>,
    @SerialName("support_id")
    var supportId: String?,
    var items: List<GigItem>?,
    @SerialName("accepted_offer")
    var acceptedOffer: Offer?,
    @SerialName("pickup_agent")
    var pickupAgent: Contact?,
    @SerialName("delivery_agent")
    var deliveryAgent: Contact?,
    var events: List<GigEvent>?,
    var bids: List<Bid>?,
    @SerialName("delivery_options")
    var deliveryOptions: MutableList<DeliveryOption>,
    @SerialName("driver_actions")
    var driverActions: MutableList<DriverActions>,
    @SerialName("tracking_number")
    var trackingNumber: String?,
    @SerialName("delivery_certifications")
    var deliveryCertifications: List<DeliveryCertification?>,
    @SerialName("sender_settings")
    var settings: SenderSetting?,
    @SerialName("pickup_window")
    var pickupWindow: PickupWindow?,
    @SerialName("creation_context")
    var creationContext: CreationContext?,
    @SerialName("automated_pickup_gig")
    var automatedPickupGig: Boolean?,
    @SerialName("alternate_id_1")
    var alternateId1: String?,
    @SerialName("pickup_info")
    var pickupInfo: List<PickupInfo?>?,
    @SerialName("shipment_type")
    var shipmentType: String?,
    @SerialName("required_batch_scan")
    var requiredBatchScan: String?
) : Serializable {

    fun updateGigDetails(gig: FragmentScopeStub): GigDetail {
        // Not implemented; always throws.
        null!!
    }

    // True until a PICKUP_CONFIRMED event exists, so a gig with null or empty events counts as
    // still at the pickup stage.
    fun isPickup(): Boolean = !this.hasEvent(EventType.PICKUP_CONFIRMED)

    val pickupDateTime: DateTime?
        get() {
            // Falls back to the pattern without milliseconds.
            val pickupTime = this.pickupTime ?: return null
            // A timestamp with fractional seconds matches this pattern, and one without them
            // throws IllegalArgumentException and is retried below. If the second pattern also
            // fails, its exception reaches the caller. Both results are shifted into the device's
            // default time zone.
            return try {
                DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parseDateTime(pickupTime).withZone(DateTimeZone.getDefault())
            } catch (e: IllegalArgumentException) {
                DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").parseDateTime(pickupTime).withZone(DateTimeZone.getDefault())
            }
        }

    // Covers the three contexts of isReturnGig plus LABEL_PICKUP_CTX, ALTERNATE_LOCATION_RETURN
    // and EXTRA_ITEMS_MI; a null context gives false. In this class it is read only by
    // isSecureHandoff.
    private val isSecureReturnGig: Boolean
        get() {
            val creationContext = creationContext
            return creationContext == CreationContext.RETURN ||
                    creationContext == CreationContext.EQUIPMENT_RETURN ||
                    creationContext == CreationContext.POST_PICKUP_CANCEL ||
                    creationContext == CreationContext.LABEL_PICKUP_CTX ||
                    creationContext == CreationContext.ALTERNATE_LOCATION_RETURN ||
                    creationContext == CreationContext.EXTRA_ITEMS_MI
        }


    // An explicit true wins. Both false and null fall through to the "signature_required" option,
    // whose value is read with toBoolean, so "TRUE" also counts. A missing option gives false.
    val isSignatureRequired: Boolean get() = if (this.signatureRequired == true) {
        true
    } else {
        this.deliveryOptions.firstOrNull {
            it.name == "signature_required"
        }?.let {
            it.value.toBoolean()
        } ?: false
    }

    // The narrower three-context set. getDriverActionsForEvent uses it to pick the return action
    // over the delivery action.
    val isReturnGig: Boolean get() {
            val creationContext = creationContext
            return creationContext == CreationContext.RETURN ||
                    creationContext == CreationContext.EQUIPMENT_RETURN ||
                    creationContext == CreationContext.POST_PICKUP_CANCEL
        }
    
    fun hasImageType(imageType: PackageImage.PackageImageType): Boolean = images.any {
        it.type == imageType
    }


    // Null and empty notes are treated alike as "no notes".
    fun hasPickupNotes(): Boolean = !this.pickupLocation.notes.isNullOrEmpty()

    fun hasPickupInfo(): Boolean = !this.pickupInfo.isNullOrEmpty()

    // Completion is the presence of a DELIVERY_DETAILS_ADDED event, and isLastGigInConsolidation
    // depends on this definition.
    fun isCompleted(): Boolean = hasEvent(EventType.DELIVERY_DETAILS_ADDED)

    fun isAccepted(): Boolean = this.status == "accepted"

    // Returns on the first match in list order; null or empty events give false.
    fun hasEvent(event: EventType): Boolean {
        val list = this.events
        if (list != null) {
            if (list.isNotEmpty()) {
                for (gigEvent in list) {
                    if (gigEvent.eventType == event) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // Starts true and is cleared by any other gig (different id) in the same consolidation that is
    // not completed. Example: this gig has id 5 in consolidation 9, and the list holds gig 6 in
    // consolidation 9 without DELIVERY_DETAILS_ADDED, so the result is false. An empty list gives
    // true.
    fun isLastGigInConsolidation(gigDetails: List<GigDetail>): Boolean {
        var isLast = true
        for (gigDetail in gigDetails) {
            if (!gigDetail.isCompleted() && gigDetail.consolidationId == this.consolidationId && gigDetail.id != this.id) {
                isLast = false
            }
        }
        return isLast
    }

    // The first matching action in list order is returned. For return gigs, "talrador_at_delivery"
    // is never matched.
    fun getDriverActionsForEvent(isPickup: Boolean): DriverActions? {
        for (i in driverActions) {
            // The isPickup argument is chosen by the caller and is independent of the isPickup()
            // method.
            if (isPickup) {
                if (i.value == "talrador_at_pickup") {
                    return i
                }
            } else {
                if (isReturnGig) {
                    if (i.value == "talrador_at_return") {
                        return i
                    }
                    continue
                }
                if (i.value == "talrador_at_delivery") {
                    return i
                }
            }
        }
        return null
    }

    // Returns null only when there are no images at all. If images exist but none is PICKUP, the
    // result is an empty list, so callers can tell the two cases apart.
    val pickupImages: ArrayList<PackageImage>?
        get() {
            if (this.images.isEmpty()) {
                return null
            }
            return ArrayList(
                images.filter {
                        filter -> filter.type == PackageImage.PackageImageType.PICKUP
                }
            )
        }

    // Same null-versus-empty rule as pickupImages, filtered to GIG images.
    val gigImages: ArrayList<PackageImage>?
        get() {
            if (this.images.isEmpty()) {
                return null
            }
            return ArrayList(images.filter {
                    filter -> filter.type == PackageImage.PackageImageType.GIG
            })
        }

    // Only the first arrival event of the requested kind is checked, and with no such event the
    // result is false. Example with pickupWaitTime 10: an arrival at 9:50 for a 10:00 pickup is
    // measured from 10:00 and becomes true after 10:10. An arrival at 10:05 is measured from
    // itself and becomes true after 10:15. The delivery side always counts deliveryWaitTime from
    // the arrival event.
    fun hasWaited(isPickup: Boolean, pickupWaitTime: Int, deliveryWaitTime: Int): Boolean {
        if (this.events != null) {
            if (events!!.isNotEmpty()) {
                val eventType =
                    if (isPickup) EventType.ARRIVED_AT_PICKUP else EventType.ARRIVED_AT_DELIVERY
                for (event in events!!) {
                    if (event.eventType == eventType) {
                        return if (isPickup) {
                            // With a pickup time set and the arrival before pickupDateTime,
                            // pickupWaitTime is applied to pickupDateTime instead of to the
                            // arrival time.
                            if (pickupTime != null && pickupTime!!.isNotEmpty() && event.createdAtDateTime().isBefore(
                                    pickupDateTime
                                )
                            ) {
                                pickupDateTime!!.plusMinutes(pickupWaitTime).isBeforeNow
                            } else {
                                event.createdAtDateTime().plusMinutes(pickupWaitTime).isBeforeNow
                            }
                        } else {
                            event.createdAtDateTime().plusMinutes(deliveryWaitTime).isBeforeNow
                        }
                    }
                }
                return false
            }
        }
        return false
    }

    // An ARRIVED event is preferred over the matching NEAR event, and null is returned when
    // neither exists or when events is null or empty.
    fun getArrivedTime(isPickup: Boolean): DateTime? {
        val list = this.events
        if (list == null) {
            return null
        }
        if (list.isEmpty()) {
            return null
        }
        val event = getEvent(if (isPickup) EventType.NEAR_PICKUP else EventType.NEAR_DELIVERY)
        val arrivalEvent =
            getEvent(if (isPickup) EventType.ARRIVED_AT_PICKUP else EventType.ARRIVED_AT_DELIVERY)
        return arrivalEvent?.createdAtDateTime() ?: event?.createdAtDateTime()
    }

    // Returns the first event of the given type in list order, or null.
    fun getEvent(event: EventType): GigEvent? {
        if (this.events != null && events!!.isNotEmpty()) {
            for (event3 in this.events!!) {
                if (event3.eventType == event) {
                    return event3
                }
            }
        }
        return null
    }

    // Requires the exact lowercase string "true", unlike isSignatureRequired, which uses the
    // case-insensitive toBoolean.
    fun isBypassRequired(): Boolean = deliveryOptions.firstOrNull {
        it.name == "bypass_signature_confirmation"
    }?.value == "true"

    // A null or empty items list counts as missing dimensions. Otherwise the first item with null
    // or zero weight, zero quantity, or null or zero length, width or height gives true. Example:
    // weight 2, quantity 1, length 10 and width 0 gives true.
    fun isAnyItemMissingDimensions(): Boolean {
        return if (items == null || items!!.isEmpty()) {
            true
        } else {
            for (gigItem in items!!) {
                if ((gigItem.weight ?: 0f) == 0f || gigItem.quantity == 0) {
                    return true
                }
                if ((gigItem.length ?: 0f) == 0f) {
                    return true
                }
                if ((gigItem.width ?: 0f) == 0f) {
                    return true
                }
                if ((gigItem.height ?: 0f) == 0f) {
                    return true
                }
            }
            false
        }
    }

    // With estimated dimensions the result is always "-", even when weights exist. Otherwise the
    // heaviest weight is printed as a Float, for example 12.5 gives "12.5", and null items give
    // "0.0".
    fun getHeaviestItem(isUsingEstimatedDimensions: Boolean): String {
        val heaviest = items?.maxOf { gigItem -> gigItem.weight ?: 0f }
        return if (heaviest != null && !isUsingEstimatedDimensions)
            "$heaviest"
        else if (isUsingEstimatedDimensions)
            "-"
        else
            "0.0"
    }

    // Estimated dimensions need a non-null estimatedSize; for example, maxDimIn 24 gives < 24". If
    // the flag is set but estimatedSize is null, the method falls back to the items path. Null
    // items give "-", and otherwise the largest getDimension() value is converted with toString.
    fun getMaxDimension(isUsingEstimatedDimensions: Boolean, estimatedSize: EstimatedSize?): String {
        return if (isUsingEstimatedDimensions && estimatedSize != null) {
            "< ${estimatedSize.maxDimIn}\""
        } else {
            if (items == null) {
                "-"
            } else {
                items!!.maxOf { gigItem -> gigItem.getDimension() }
            }.toString()
        }
    }

    // The weight sum is computed first, treating a null weight as 0, but an estimated size
    // replaces it in the output, for example "< 30 lbs". Otherwise weights 2.5 and 3 give "5.5",
    // and a zero total gives "-".
    fun getTotalWeight(isUsingEstimatedDimensions: Boolean, estimatedSize: EstimatedSize?): String {
        return (items?.fold(0f) { total, gigItem -> total + (gigItem.weight ?: 0f) } ?: 0f).let {
            if (isUsingEstimatedDimensions && estimatedSize != null) {
                "< ${estimatedSize.weightLb} lbs"
            } else if (it > 0) {
                "$it"
            } else {
                "-"
            }
        }
    }

    // Every item counts at least once, so quantities 0 and 3 sum to 4. That shows as "4+" when
    // dimensions are estimated and "4" otherwise. Null items give "-".
    fun getItemCount(isUsingEstimatedDimensions: Boolean): String {
        return (items?.sumOf { it.quantity.coerceAtLeast(minimumValue = 1) } ?: 0).let {
            if (it > 0) {
                if (isUsingEstimatedDimensions) {
                    "$it+"
                } else {
                    "$it"
                }
            } else {
                "-"
            }
        }
    }

    // Letter and digit characters are kept and case is preserved. For example, ["AB-1", "C 2"]
    // becomes ["AB1", "C2"]. The batch-scan override applies only when pickupBarcodes is non-null
    // and non-empty. A batch value "B-9" then replaces the whole list with ["B9"].
    val filteredPickupBarcodes: List<String> get() {
        // Remove all non-alphanumeric characters, such as whitespaces, if any.
        return pickupBarcodes?.let { barcodes ->
            if (barcodes.isEmpty()) {
                arrayListOf()
            } else {
                var barcodesList = barcodes.map { barcode ->
                    barcode.filter { it.isLetterOrDigit() }
                }.toMutableList()

                this.requiredBatchScan?.run {
                    // Override existing barcodes, since the required batch scan is given
                    // priority over pickup barcodes.
                    if (this.isNotEmpty()) {
                        barcodesList.clear()
                        barcodesList.add(this.filter { it.isLetterOrDigit() })
                    }
                }
                return barcodesList

            }
        } ?: arrayListOf()
    }

    // Same alphanumeric filtering as the pickup list with case preserved, but with no batch-scan
    // override.
    val filteredDeliveryBarcodes: List<String> get() {
        return deliveryBarcodes?.let { barcodes ->
            if (barcodes.isEmpty()) {
                arrayListOf()
            } else {
                barcodes.map { barcode ->
                    barcode.filter { it.isLetterOrDigit() }
                }
            }
        } ?: arrayListOf()
    }

    // Same filtering again, applied to the optional scans.
    val filteredOptionalBarcodes: List<String> get() {
        return optionalBarcodes?.let { barcodes ->
            if (barcodes.isEmpty()) {
                arrayListOf()
            } else {
                barcodes.map { it.filter { c -> c.isLetterOrDigit() } }
            }
        } ?: arrayListOf()
    }

    // Sums the raw quantities, so unlike getItemCount, quantities 0 and 3 give 3 here.
    val itemsCount: Int get() {
        var count = 0
        if (!items.isNullOrEmpty()) {
            items!!.forEach {
                count += it.quantity
            }
        }
        return count
    }

    // An empty reference id is returned as null, so callers only need a null check.
    val refId: String? get() = referenceId.let {
        if (!it.isNullOrEmpty()) {
            return referenceId
        }
        return null
    }

    val isExtraItemReturn: Boolean get() = creationContext == CreationContext.EXTRA_ITEMS_MI

    // The JvmName gives this getter a different JVM name from the getEarlyArrivalTimeLimit()
    // function, whose JVM signature it would otherwise share.
    val earlyArrivalTimeLimit: Int
        @JvmName("earlyArrivalTimeLimitValue") get() = getEarlyArrivalTimeLimit()

    // Only the first option named "early_arrival_limit_minutes" is read. A value of "30" gives 30,
    // and an absent option or an empty deliveryOptions list gives -1.
    fun getEarlyArrivalTimeLimit(): Int {
        return if (deliveryOptions.isNotEmpty()) {
            for (option in deliveryOptions) {
                if (option.name == "early_arrival_limit_minutes") {
                    return try {
                        option.value.toInt()
                    } catch (e: Exception) {
                        // An unparsable value falls back to -1.
                        -1
                    }
                }
            }
            -1
        } else {
            -1
        }
    }

    // Returns the first ACCEPTED bid in list order; null bids or no accepted bid give null.
    fun getAcceptedBid(): Bid? {
        this.bids?.let { list ->
            for (bid in list) {
                if (bid.status == Bid.Status.ACCEPTED) {
                    return bid
                }
            }
        }
        return null
    }

    fun hasCertification(certification: DeliveryCertification): Boolean = deliveryCertifications.contains(certification)

    // A missing support id is shown as "0".
    val showableSupportId: String get() = supportId ?: "0"

    // parseBoolean is case-insensitive, and any value other than "true" gives false, as does an
    // absent option.
    fun isTrackingNumberRequired(): Boolean = deliveryOptions.firstOrNull {
        it.name == "tracking_number_required_at_handoff"
    }?.let {
        java.lang.Boolean.parseBoolean(it.value)
    } ?: false

    // Any non-empty value counts, so an option value of "false" still makes a return required.
    fun isReturnRequired(): Boolean = deliveryOptions.firstOrNull {
        it.name == "automated_return_gig"
    }?.value?.isNotEmpty() ?: false

    // Gives the same answer as hasCertification(DeliveryCertification.ALCOHOL_CERTIFIED).
    fun isAlcoholGig(): Boolean {
        for (certification in deliveryCertifications) {
            if (certification == DeliveryCertification.ALCOHOL_CERTIFIED) {
                return true
            }
        }
        return false
    }

    // Requires the exact string "true".
    fun is18PlusRequired(): Boolean = deliveryOptions.firstOrNull {
        it.name == "over_18_required"
    }?.value == "true"

    // A 16-character tracking number is shown in dash-separated groups of four.
    val tracking get() = trackingNumber?.let {
        if (it.isNotEmpty() && it.length == 16) {
            val builder = StringBuilder(it)

            // (16 - 1) / 4 gives 3 insertions. Each offset adds subIndex to make room for dashes
            // already inserted, giving positions 4, 9 and 14, so "ABCDEFGHIJKLMNOP" becomes
            // "ABCD-EFGH-IJKL-MNOP".
            for (subIndex in 0 until (it.length - 1) / 4) {
                builder.insert((subIndex + 1) * 4 + subIndex, "-")
            }

            "$builder"
        } else {
            ""
        }
    } ?: ""

    // The return inside let exits the function with the parsed value; an absent option gives
    // false.
    fun isDriverVerificationRequired(): Boolean
            = deliveryOptions.firstOrNull {
        it.name == "driver_id_verification_required" }?.let {
            return java.lang.Boolean.parseBoolean(it.value)
        } ?: kotlin.run { false }

    // Reads the "automated_pickup_gig" delivery option, not the automatedPickupGig property, and
    // needs the exact value "true".
    fun isLabelPickup(): Boolean {
        return deliveryOptions.firstOrNull {
            it.name == "automated_pickup_gig"
        }?.let {
            return@let it.value == "true"
        } ?: false
    }

    // Both the sender's secureReturnHandoff setting and one of the six secure-return contexts are
    // required.
    fun isSecureHandoff(): Boolean = this.settings?.secureReturnHandoff == true && this.isSecureReturnGig

    // Keys are the raw scans and values their lowercase alphanumeric form, so "Ab-12" maps to
    // "ab12". Duplicate raw scans collapse into one entry.
    @Throws(IOException::class)
    fun getDeliveryBarcodeMap(): HashMap<String, String> {
        val scans = deliveryBarcodes
        return if (scans != null && scans.isNotEmpty()) {
            val deliveryBarcodeMap = hashMapOf<String, String>()

            // Keep only alphanumeric chars and transform to lowercase.
            scans.fold(deliveryBarcodeMap) { map, scan ->
                map[scan] = scan.filter { it.isLetterOrDigit() }.lowercase()
                map
            }
        } else {
            hashMapOf()
        }
    }

    // Same normalization as getDeliveryBarcodeMap, applied to the optional scans.
    @Throws(IOException::class)
    fun getOptionalBarcodeMap(): HashMap<String, String> {
        val scans = optionalBarcodes
        return if (scans != null && scans.isNotEmpty()) {
            val deliveryBarcodeMap = hashMapOf<String, String>()

            // Keep only alphanumeric chars and transform to lowercase.
            scans.fold(deliveryBarcodeMap) { map, scan ->
                map[scan] = scan.filter { it.isLetterOrDigit() }.lowercase()
                map
            }
        } else {
            hashMapOf()
        }
    }

    // Same normalization again, applied to the pickup scans. It does not apply the
    // requiredBatchScan override that filteredPickupBarcodes uses.
    @Throws(IOException::class)
    fun getPickupBarcodeMap(): HashMap<String, String> {
        val scans = pickupBarcodes
        return if (scans != null && scans.isNotEmpty()) {
            val deliveryBarcodeMap = hashMapOf<String, String>()

            // Keep only alphanumeric chars and transform to lowercase.
            scans.fold(deliveryBarcodeMap) { map, scan ->
                map[scan] = scan.filter { it.isLetterOrDigit() }.lowercase()
                map
            }
        } else {
            hashMapOf()
        }
    }

    // An empty string stands for a missing sender phone.
    val senderSupportPhoneNumber get() = sender.phone ?: ""

    // A null pickupWindow gives null. Otherwise the window end is parsed with the same two-pattern
    // fallback as pickupDateTime.
    val pickupWindowEnd: DateTime? get() = pickupWindow?.let {
        return try {
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parseDateTime(pickupWindow!!.end).withZone(DateTimeZone.getDefault())
        } catch (e: IllegalArgumentException) {
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").parseDateTime(pickupWindow!!.end).withZone(DateTimeZone.getDefault())
        }
    }
    
    // The hash depends only on id, while the data-class equals still compares every constructor
    // property.
    override fun hashCode(): Int {
        return Objects.hash(id)
    }
}
