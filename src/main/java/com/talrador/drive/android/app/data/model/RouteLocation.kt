package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

@Serializable
data class RouteLocation(
    @SerialName("location_category")
    var locationCategory: String = "",
    @SerialName("contact_name")
    var contactName: String = "",
    @SerialName("contact_phone")
    var contactPhone: String = "",
    var address: Address = Address(),
    @SerialName("order_numbers")
    var orderNumbers: List<String> = emptyList(),
    var notes: String? = "",
    @SerialName("current_stop")
    var currentStop: Int = 0,
    @SerialName("total_stops")
    var totalStop: Int = 0,
    @SerialName("estimated_arrival_time")
    var arrivalTime: String = "",
    @SerialName("signature_required")
    var signatureRequired: Boolean = false,
    @SerialName("signature_confirmed")
    var signatureConfirmed: Boolean = false,
    @SerialName("shipment_ids")
    var shipmentIds: List<Int> = emptyList()
) : java.io.Serializable {

    /**
     * Valida se tutte le variabili sono istanziate correttamente
     *
     * @return true se le reference sono istanziate correttamente, false altrimenti
     */
    fun isValid() =
        locationCategory.isNotBlank()
                && contactName.isNotBlank()
                && contactPhone.isNotBlank()
                && address.isValid()

    /**
     * @return tutte le linee di notes e orderNumbers frammentate
     */
    fun getDeliveryNotes(): String {

        // Null or blank notes add nothing; otherwise a blank line separates them from the order
        // numbers.
        val deliveryNotes = if ((notes?.isNotBlank()) == true) "\n\n$notes" else ""
        val orderNumbersString = orderNumbers.joinToString()
        // For orders ["A1","B2"] and notes "Gate 3" this gives "A1, B2\n\nGate 3"; with no orders
        // the text starts with the blank line.
        return orderNumbersString + deliveryNotes

    }


    /**
     * @return true se questo waypoint è l'ultimo di questo path.
     */
    fun isLastStep() = currentStop == totalStop

    /**
     * @return true se questo waypoint è di tipo pickup.
     */
    fun isPickup() = locationCategory == "pickup"

    fun arrivalDateTime(): DateTime {
        // Input must carry milliseconds and a numeric zone offset.
        val format = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        // A blank arrival time falls back to the current moment rather than failing.
        return if (arrivalTime.isNotBlank()) {
            // A string that does not match the pattern makes parseDateTime throw; the parsed
            // instant is then shown in the device's default zone.
            format.parseDateTime(arrivalTime)
                .withZone(DateTimeZone.getDefault())
        } else DateTime.now()

    }


}
