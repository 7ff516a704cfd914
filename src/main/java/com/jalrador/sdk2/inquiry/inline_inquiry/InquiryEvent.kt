package com.jalrador.sdk2.inquiry.inline_inquiry

import android.os.Parcel
import android.os.Parcelable

import com.jalrador.sdk2.inquiry.ExperimentalInlineApi

/**
 * Events reported while an inline inquiry is running.
 */
@ExperimentalInlineApi
public sealed interface InquiryEvent : Parcelable {

    /**
     * A [StartEvent] carries the [inquiryId] and [sessionToken] of a started inquiry.
     */
    public data class StartEvent(
        val inquiryId: String,
        val sessionToken: String,
    ) : InquiryEvent {
        /**
         * No special contents such as file descriptors, so 0 is reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes inquiryId then sessionToken; createFromParcel reads in the same order, so the two
         * must stay in step.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(inquiryId)
            dest.writeString(sessionToken)
        }

        /**
         * Named CREATOR so the companion compiles to the static CREATOR field that Parcelable
         * unparceling looks up.
         */
        internal companion object CREATOR : Parcelable.Creator<StartEvent> {
            override fun createFromParcel(parcel: Parcel): StartEvent {
                // Both fields are non-null when written, so the !! only fails on a parcel not
                // written by writeToParcel.
                return StartEvent(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<StartEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A [PageChange] describes the page an inquiry navigated to.
     *
     * @property[name] name of the page.
     * @property[path] path of the page.
     */
    public data class PageChange(
        val name: String,
        val path: String
    ) : InquiryEvent {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes name then path, matching the read order in createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(path)
        }

        internal companion object CREATOR : Parcelable.Creator<PageChange> {
            override fun createFromParcel(parcel: Parcel): PageChange {
                return PageChange(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PageChange?> {
                return arrayOfNulls(size)
            }
        }
    }
}
