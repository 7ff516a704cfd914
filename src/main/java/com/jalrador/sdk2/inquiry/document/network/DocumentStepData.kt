/*
 * Carries a step's name and its document parcelables, and writes them to a Parcel as the name,
 * then a count, then each document in turn. The creator reads them back in that same order, so a
 * change to one side must be matched on the other.
 */
package com.jalrador.sdk2.inquiry.document.network

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.shared.data_collection.StepData

internal data class DocumentStepData(override val stepName: String, val documents: List<Parcelable>) :
    StepData {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stepName)
        // The count goes before the documents so that createFromParcel knows how many parcelables
        // to read back.
        dest.writeInt(documents.size)
        documents.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class DocumentStepDataCreator : Parcelable.Creator<DocumentStepData> {
        // Entries read from the parcel are kept as they are, null included.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DocumentStepData {
            // A null name in the parcel throws here rather than producing step data without a
            // name.
            val name = parcel.readString()!!
            val documentCount = parcel.readInt()
            val documents = ArrayList<Parcelable?>(documentCount)
            repeat(documentCount) {
                // Document classes are resolved with this class's loader.
                val document = parcel.readParcelable<Parcelable>(DocumentStepData::class.java.classLoader)
                documents.add(document)
            }
            return DocumentStepData(name, documents as List<Parcelable>)
        }

        override fun newArray(size: Int): Array<DocumentStepData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android looks up a static CREATOR field by name, and JvmField exposes it as that field.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentStepData> = DocumentStepDataCreator()
    }
}
