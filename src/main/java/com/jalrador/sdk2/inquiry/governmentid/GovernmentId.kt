/*
 * Represents a captured government ID as either a still-image capture or a video capture. Both
 * carry a frame list, the side, an ID class key and the capture method, and the image variant can
 * also hold a raw extraction and parsed ID details. Each variant implements Parcelable by hand:
 * writeToParcel writes the fields in a fixed order, and its creator reads them back in exactly
 * that order, so the two sides must always be changed together.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

sealed interface GovernmentId : Parcelable {

    val frames: List<Frame>

    val side: Side

    val idClassKey: String

    val captureMethod: CaptureMethod

    enum class Side {
        FRONT,
        BACK,
        FRONT_AND_BACK
    }

    enum class CaptureMethod {
        AUTO,
        MANUAL,
        UPLOAD;

        /**
         * Gives the lowercase form. Parceling uses name rather than toString, so changing these
         * strings does not affect parcels.
         */
        override fun toString(): String {
            return when (this) {
                AUTO -> "auto"
                MANUAL -> "manual"
                UPLOAD -> "upload"
            }
        }
    }

    data class GovernmentIdImage(
        override val frames: List<Frame>,
        override val side: Side,
        override val idClassKey: String,
        override val captureMethod: CaptureMethod,
        val rawExtraction: RawExtraction? = null,
        val idDetails: GovernmentIdDetails? = null
    ) : GovernmentId {
        class GovernmentIdImageCreator : Parcelable.Creator<GovernmentIdImage> {
            override fun createFromParcel(parcel: Parcel): GovernmentIdImage {
                return with(parcel) {
                    // The frame count comes first, matching writeInt(frames.size). Each frame is
                    // read with Frame's parcelize creator, while the writer calls
                    // Frame.writeToParcel, so both must use the same layout.
                    val frameCount = readInt()
                    val frames = mutableListOf<Frame>()
                    for (i in 0 until frameCount) {
                        frames.add(parcelableCreator<Frame>().createFromParcel(this))
                    }

                    // Enums are restored with valueOf on the written name, which throws
                    // IllegalArgumentException for a name that no longer exists.
                    val side = Side.valueOf(readString()!!)
                    // Kotlin evaluates arguments left to right, so idClassKey is read before
                    // captureMethod, matching the write order. Each optional field is preceded by
                    // an int flag. A flag of 0 gives null, and any other value makes the reader
                    // parse the object that follows.
                    GovernmentIdImage(
                        frames,
                        side,
                        readString()!!,
                        CaptureMethod.valueOf(readString()!!),
                        rawExtraction = if (readInt() == 0) null else RawExtraction.CREATOR.createFromParcel(this),
                        idDetails = if (readInt() == 0) null else GovernmentIdDetails.CREATOR.createFromParcel(this)
                    )
                }
            }

            override fun newArray(size: Int): Array<GovernmentIdImage?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(frames.size)
                for (f in frames) {
                    f.writeToParcel(this, flags)
                }
                writeString(side.name)
                writeString(idClassKey)
                writeString(captureMethod.name)
                // Writes the presence flag, 0 for null or 1 for present, before the optional
                // object so the creator knows whether to read it. For example, a parcel with no
                // extraction but with details carries 0, then 1, then the details.
                if (rawExtraction == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    rawExtraction.writeToParcel(this, flags)
                }
                if (idDetails == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    idDetails.writeToParcel(this, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GovernmentIdImage> = GovernmentIdImageCreator()
        }
    }

    data class GovernmentIdVideo(
        override val frames: List<Frame>,
        override val side: Side,
        override val idClassKey: String,
        override val captureMethod: CaptureMethod
    ) : GovernmentId {
        /**
         * Uses the same layout as the image variant without the two trailing optional fields. The
         * two layouts are therefore not interchangeable.
         */
        class GovernmentIdVideoCreator : Parcelable.Creator<GovernmentIdVideo> {
            override fun createFromParcel(parcel: Parcel): GovernmentIdVideo {
                return with(parcel) {
                    val frameCount = readInt()
                    val frames = mutableListOf<Frame>()
                    for (i in 0 until frameCount) {
                        frames.add(parcelableCreator<Frame>().createFromParcel(this))
                    }

                    val side = Side.valueOf(readString()!!)
                    GovernmentIdVideo(
                        frames,
                        side,
                        readString()!!,
                        CaptureMethod.valueOf(readString()!!)
                    )
                }
            }

            override fun newArray(size: Int): Array<GovernmentIdVideo?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(frames.size)
                for (f in frames) {
                    f.writeToParcel(this, flags)
                }
                writeString(side.name)
                writeString(idClassKey)
                writeString(captureMethod.name)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GovernmentIdVideo> = GovernmentIdVideoCreator()
        }
    }
}
