/*
 * Holds the data collected for each kind of inquiry step and moves it between Android components
 * as a Parcelable. Each variant writes its fields by hand in a fixed order, and its nested Creator
 * reads them back in that same order, so changing a writer without changing its reader corrupts
 * every field that comes after. close() deletes the capture files on disk that a variant refers
 * to. After close() the object still holds its file references, but those files are gone.
 */
package com.jalrador.sdk2.inquiry.types.collected_data

import android.os.Parcel
import android.os.Parcelable
import java.io.Closeable

/**
 * Types of step data that can be collected internally by the SDK.
 *
 * Any file based data types must be `close`-able in which files should be cleaned up through this operation.
 */
sealed class StepData : Closeable, Parcelable {
    /**
     * The base close() does nothing, so a variant that holds no files, such as UiStepData, can
     * still be closed safely through Closeable.
     */
    override fun close() {}

    data class DocumentStepData(
        val stepName: String,
        val documents: List<DocumentFile>
    ) : StepData(), Parcelable {
        /**
         * Only each document's backing file is deleted; the documents list keeps its entries.
         */
        override fun close() {
            for (document in documents) {
                document.file.delete()
            }
        }

        /**
         * Returns 0 because nothing written here is a file descriptor.
         */
        override fun describeContents(): Int =
            0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(stepName)
            // The count goes before the records so the creator knows how many DocumentFile entries
            // to read. For example, two documents write the name, then 2, then two document
            // records.
            dest.writeInt(documents.size)
            for (document in documents) {
                document.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DocumentStepData> = DocumentStepDataCreator()
        }

        class DocumentStepDataCreator : Parcelable.Creator<DocumentStepData> {
            override fun createFromParcel(parcel: Parcel): DocumentStepData {
                // The reads mirror writeToParcel exactly: the name, then the count, then that many
                // DocumentFile records.
                val stepName = parcel.readString()

                val capturesSize = parcel.readInt()
                // The list is sized to the count read, so it never has to grow while being filled.
                val captures = ArrayList<DocumentFile>(capturesSize)
                for (i in 0 until capturesSize) {
                    captures.add(DocumentFile.CREATOR.createFromParcel(parcel))
                }

                return DocumentStepData(stepName, captures)
            }

            override fun newArray(size: Int): Array<DocumentStepData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class GovernmentIdStepData(
        val stepName: String,
        val captures: List<GovernmentIdCapture>,
        val idDetails: CollectedGovernmentIdDetails
    ) : StepData(), Parcelable {
        /**
         * Deletes every frame file of every capture. idDetails has no file that is deleted here.
         */
        override fun close() {
            for (capture in captures) {
                for (frame in capture.frames) {
                    frame.file
                        .delete()
                }
            }
        }

        override fun describeContents(): Int =
            0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(stepName)
            dest.writeInt(captures.size)
            for (capture in captures) {
                capture.writeToParcel(dest, flags)
            }
            // idDetails is written after all capture records, so the creator reads it only after
            // it has consumed the counted captures.
            idDetails.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GovernmentIdStepData> = GovernmentIdStepDataCreator()
        }

        class GovernmentIdStepDataCreator : Parcelable.Creator<GovernmentIdStepData> {
            override fun createFromParcel(parcel: Parcel): GovernmentIdStepData {
                val stepName = parcel.readString()

                val capturesSize = parcel.readInt()
                val captures = ArrayList<GovernmentIdCapture>(capturesSize)
                for (i in 0 until capturesSize) {
                    captures.add(GovernmentIdCapture.CREATOR.createFromParcel(parcel))
                }

                val details = CollectedGovernmentIdDetails.CREATOR.createFromParcel(parcel)

                return GovernmentIdStepData(stepName, captures, details)
            }

            override fun newArray(size: Int): Array<GovernmentIdStepData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SelfieStepData(
        val stepName: String,
        val centerCapture: SelfieCapture?,
        val leftCapture: SelfieCapture?,
        val rightCapture: SelfieCapture?
    ) : StepData(), Parcelable {
        /**
         * Absent captures are null, and the safe calls skip them instead of throwing.
         */
        override fun close() {
            listOf(centerCapture, leftCapture, rightCapture)
                .forEach {
                    it?.file
                        ?.delete()
                }
        }

        override fun describeContents(): Int =
            0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(stepName)
            // Each optional capture is preceded by a flag, 1 when present and 0 when absent. For
            // example, a present center and null left and right write the name, 1, the center
            // record, 0, 0.
            centerCapture?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            leftCapture?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            rightCapture?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelfieStepData> = SelfieStepDataCreator()
        }

        class SelfieStepDataCreator : Parcelable.Creator<SelfieStepData> {
            override fun createFromParcel(parcel: Parcel): SelfieStepData {
                return SelfieStepData(
                    stepName = parcel.readString(),
                    centerCapture = if (parcel.readInt() == 0) {
                        null
                    } else {
                        SelfieCapture.CREATOR.createFromParcel(parcel)
                    },
                    leftCapture = if (parcel.readInt() == 0) {
                        null
                    } else {
                        SelfieCapture.CREATOR.createFromParcel(parcel)
                    },
                    rightCapture = if (parcel.readInt() == 0) {
                        null
                    } else {
                        SelfieCapture.CREATOR.createFromParcel(parcel)
                    },
                )
            }

            override fun newArray(size: Int): Array<SelfieStepData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * UiStepData has no close override, so close() is the base no-op.
     */
    data class UiStepData(
        val stepName: String,
        val componentParams: Map<String, Any?>
    ) : StepData(), Parcelable {
        override fun describeContents(): Int =
            0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(stepName)

            // The size is followed by key/value pairs. Parcel.writeValue tags each value with its
            // type so that readValue can rebuild it, and it throws for a value type it cannot
            // marshal.
            dest.writeInt(componentParams.size)
            for ((key, value) in componentParams) {
                dest.writeString(key)
                dest.writeValue(value)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UiStepData> = UiStepDataCreator()
        }

        class UiStepDataCreator : Parcelable.Creator<UiStepData> {
            override fun createFromParcel(parcel: Parcel): UiStepData {
                val stepName = parcel.readString()

                val componentParamsSize = parcel.readInt()
                // LinkedHashMap keeps the pairs in the order they were read, which matches the
                // order the source map was written in.
                val componentParams = LinkedHashMap<String, Any?>(componentParamsSize)
                for (i in 0 until componentParamsSize) {
                    // The UiStepData class loader is passed so that readValue can resolve
                    // Parcelable or Serializable values.
                    componentParams[parcel.readString()] =
                        parcel.readValue(UiStepData::class.java.classLoader)
                }

                return UiStepData(stepName, componentParams)
            }

            override fun newArray(size: Int): Array<UiStepData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
