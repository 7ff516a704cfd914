/*
 * Holds the fields of an expense request body as nullable strings, and can be encoded by
 * kotlinx.serialization or passed around as a java.io.Serializable. Callers construct it empty or
 * partly filled and then set the remaining fields through the setters. There is no setter for
 * imageType except setImageTypeToExpense. equals, hashCode and toString all cover the same six
 * fields.
 */
package com.talrador.drive.android.data.remote.request.gigs.gigevents

import kotlinx.serialization.Serializable

@Serializable
class ExpensesBody(
    private var image: String? = null,
    private var source: String? = null,
    private var latitude: String? = null,
    private var longitude: String? = null,
    private var imageType: String? = null,
    private var amount: String? = null
) : java.io.Serializable {


    fun setAmount(amount: String?) {
        this.amount = amount
    }

    fun setImage(image: String?) {
        this.image = image
    }

    /**
     * This is the only way to change imageType after construction, and it always writes the
     * literal "expense".
     */
    fun setImageTypeToExpense() {
        imageType = "expense"
    }

    fun setLatitude(latitude: String?) {
        this.latitude = latitude
    }

    /**
     * Compares the six fields in declaration order and returns false at the first difference; a
     * null field matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpensesBody) return false

        if (image != other.image) return false
        if (source != other.source) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (imageType != other.imageType) return false
        if (amount != other.amount) return false

        return true
    }

    fun setLongitude(longitude: String?) {
        this.longitude = longitude
    }

    fun setSource(source: String?) {
        this.source = source
    }

    /**
     * Folds the fields with multiplier 31, with null counting as 0, so a body with every field
     * null hashes to 0. It uses the same fields as equals, which keeps the two consistent.
     */
    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (imageType?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints nulls as "null", in the same shape a data class would produce.
     */
    override fun toString()= buildString {
        append("ExpensesBody(image=")
        append(image)
        append(", source=")
        append(source)
        append(", latitude=")
        append(latitude)
        append(", longitude=")
        append(longitude)
        append(", imageType=")
        append(imageType)
        append(", amount=")
        append(amount)
        append(")")
    }}
