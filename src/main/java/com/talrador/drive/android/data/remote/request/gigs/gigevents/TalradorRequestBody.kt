/*
 * Collects the optional fields of a gig event request body: location, recipient, notes, delivery
 * verification, scanned items, coordinates and images, plus a timestamp string. Callers construct
 * it, fill fields through the setters and then hand it to serialization; uploadedImages is the
 * only field with a getter. occurredAt is a val fixed at construction. Because it takes part in
 * equals and hashCode, two bodies built at different moments are unequal even when every other
 * field matches.
 */
package com.talrador.drive.android.data.remote.request.gigs.gigevents

import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * The occurredAt default is printed with Joda-Time from the device clock in the default zone. The
 * Z pattern letter writes the offset without a colon, for example -0500.
 */
@Serializable
class TalradorRequestBody(
        private var location: StringLatLng? = null,
        private var recipientName: String? = null,
        private var talradorNotes: String? = null,
        private var leftAtLocation: String? = null,
        private var deliveryVerification: DeliveryVerification? = null,
        private var items: ScanningItems? = null,
        private var source: String? = null,
        private var latitude: String? = null,
        private var longitude: String? = null,
        private var image: String? = null,
        private var uploadedImages: List<UploadedImage>? = null,
        // Defaults to the creation time, with milliseconds and zone offset
        private val occurredAt: String =
                DateTimeFormat
                        .forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                        .print(DateTime())
) : java.io.Serializable {

    /**
     * Returns the stored list reference itself, so a caller can see its contents but cannot
     * replace the field through this getter.
     */
    fun getUploadedImages(): List<UploadedImage>? {
        return uploadedImages;
    }

    fun setDeliveryVerification(deliveryVerification: DeliveryVerification?) {
        this.deliveryVerification = deliveryVerification
    }

    /**
     * Checks all twelve fields in declaration order, including occurredAt, so the creation time
     * decides equality as much as the payload does.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TalradorRequestBody) return false

        if (location != other.location) return false
        if (recipientName != other.recipientName) return false
        if (talradorNotes != other.talradorNotes) return false
        if (leftAtLocation != other.leftAtLocation) return false
        if (deliveryVerification != other.deliveryVerification) return false
        if (items != other.items) return false
        if (source != other.source) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (image != other.image) return false
        if (uploadedImages != other.uploadedImages) return false
        if (occurredAt != other.occurredAt) return false

        return true
    }

    fun setImage(image: String?) {
        this.image = image
    }

    fun setItems(items: ScanningItems?) {
        this.items = items
    }

    /**
     * latitude and longitude are kept as strings separate from location, so setting one does not
     * update the other.
     */
    fun setLatitude(latitude: String?) {
        this.latitude = latitude
    }

    /**
     * Combines the eleven nullable fields with multiplier 31, counting null as 0, then adds
     * occurredAt, which is never null. It matches the field set used by equals.
     */
    override fun hashCode(): Int {
        var result = location?.hashCode() ?: 0
        result = 31 * result + (recipientName?.hashCode() ?: 0)
        result = 31 * result + (talradorNotes?.hashCode() ?: 0)
        result = 31 * result + (leftAtLocation?.hashCode() ?: 0)
        result = 31 * result + (deliveryVerification?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (uploadedImages?.hashCode() ?: 0)
        result = 31 * result + occurredAt.hashCode()
        return result
    }

    fun setLeftAtLocation(leftAtLocation: String?) {
        this.leftAtLocation = leftAtLocation
    }

    fun setLocation(location: StringLatLng?) {
        this.location = location
    }

    fun setLongitude(longitude: String?) {
        this.longitude = longitude
    }

    fun setRecipientName(recipientName: String?) {
        this.recipientName = recipientName
    }

    fun setTalradorNotes(talradorNotes: String?) {
        this.talradorNotes = talradorNotes
    }

    fun setSource(source: String?) {
        this.source = source
    }

    /**
     * Accepts only an ArrayList but stores it as a List by reference, so later changes to the
     * caller's list show up in this body.
     */
    fun setUploadedImages(uploadedImages: ArrayList<UploadedImage>?) {
        this.uploadedImages = uploadedImages
    }

    /**
     * Lists every field in declaration order, ending with occurredAt; nested values print through
     * their own toString.
     */
    override fun toString()= buildString {
        append("TalradorRequestBody(location=")
        append(location)
        append(", recipientName=")
        append(recipientName)
        append(", talradorNotes=")
        append(talradorNotes)
        append(", leftAtLocation=")
        append(leftAtLocation)
        append(", deliveryVerification=")
        append(deliveryVerification)
        append(", items=")
        append(items)
        append(", source=")
        append(source)
        append(", latitude=")
        append(latitude)
        append(", longitude=")
        append(longitude)
        append(", image=")
        append(image)
        append(", uploadedImages=")
        append(uploadedImages)
        append(", occurredAt=")
        append(occurredAt)
        append(")")
    }}
