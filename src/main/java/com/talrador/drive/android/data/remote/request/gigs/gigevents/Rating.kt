/*
 * Holds one rating: a ratee id, an integer value and a review text, all required and non-null.
 * Equality, hashing and the string form cover all three fields.
 */
package com.talrador.drive.android.data.remote.request.gigs.gigevents

import kotlinx.serialization.Serializable

@Serializable
class Rating(
    private var rateeId: Int,
    private var value: Int,
    private var review: String,
) : java.io.Serializable {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Rating) return false

        if (rateeId != other.rateeId) return false
        if (value != other.value) return false
        if (review != other.review) return false

        return true
    }

    /**
     * An Int hashes to itself, so rateeId 2, value 5 and review hash h give (2*31+5)*31+h =
     * 2077+h.
     */
    override fun hashCode(): Int {
        var result = rateeId.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + review.hashCode()
        return result
    }

    override fun toString()= buildString {
        append("Rating(rateeId=")
        append(rateeId)
        append(", value=")
        append(value)
        append(", review=")
        append(review)
        append(")")
    }}
