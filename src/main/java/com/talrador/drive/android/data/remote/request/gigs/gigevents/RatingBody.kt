/*
 * Wraps a single Rating, so the serialized body nests it under a "rating" key. Equality, hashing
 * and the string form all delegate to the wrapped Rating.
 */
package com.talrador.drive.android.data.remote.request.gigs.gigevents

import kotlinx.serialization.Serializable

@Serializable
class RatingBody(private var rating: Rating) : java.io.Serializable {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatingBody) return false

        if (rating != other.rating) return false

        return true
    }

    override fun hashCode(): Int {
        return rating.hashCode()
    }

    override fun toString()= buildString {
        append("RatingBody(rating=")
        append(rating)
        append(")")
    }}
