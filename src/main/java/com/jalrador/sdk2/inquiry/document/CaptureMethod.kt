/*
 * Parcels the enum by its constant's name, and createFromParcel finds the constant again with
 * valueOf, which throws for a name no constant has.
 */
package com.jalrador.sdk2.inquiry.document

import android.os.Parcel
import android.os.Parcelable

/** How a document file was got: picked from the phone's files. */
internal enum class CaptureMethod : Parcelable {
    UPLOAD;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaptureMethod> = object : Parcelable.Creator<CaptureMethod> {
            override fun createFromParcel(parcel: Parcel): CaptureMethod = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<CaptureMethod?> = arrayOfNulls(size)
        }
    }
}
