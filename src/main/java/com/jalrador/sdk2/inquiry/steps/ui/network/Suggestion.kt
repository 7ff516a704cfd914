/*
 * Holds a suggestion's id and address, read from JSON by the generated adapter and passed between
 * Android components as a Parcelable.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class Suggestion(
    val id: String,
    val address: String
) : Parcelable {
    /**
     * Returns only the address, so the id never appears when this is shown as text.
     */
    override fun toString(): String {
        return address
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(address)
    }

    companion object CREATOR : Parcelable.Creator<Suggestion> {
        override fun createFromParcel(parcel: Parcel): Suggestion {
            // Reads the fields in the order writeToParcel wrote them; a null string throws here.
            return Suggestion(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Suggestion?> {
            return arrayOfNulls(size)
        }
    }
}
