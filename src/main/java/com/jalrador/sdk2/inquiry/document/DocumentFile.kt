/*
 * Models a document file as either a Local file on the device, carrying how it was captured and an
 * upload progress, or a Remote file known by its URL and document file id. Both variants implement
 * Parcelable by hand: each writeToParcel writes fields in a fixed order, and its CREATOR reads
 * them back in that same order. Local instances count as equal when their paths match, whatever
 * their progress or capture method. Remote instances compare all four fields.
 */
package com.jalrador.sdk2.inquiry.document

import android.os.Parcel
import android.os.Parcelable

internal sealed class DocumentFile : Parcelable {

  data class Local(
    val absoluteFilePath: String,
    val captureMethod: CaptureMethod,
    val uploadProgress: Int = 0
  ) : DocumentFile() {
    override fun describeContents(): Int = 0

    // Identity is the file path only; capture method and progress are ignored.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as Local

      return absoluteFilePath == other.absoluteFilePath
    }

    /**
     * Hashes only the path, so two Locals that are equal but differ in capture method or progress
     * get the same hash.
     */
    override fun hashCode(): Int {
      return absoluteFilePath.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(absoluteFilePath)
      // CaptureMethod writes its own data at this point, so createFromParcel must call
      // CaptureMethod.CREATOR between reading the path and reading the progress int.
      captureMethod.writeToParcel(dest, flags)
      dest.writeInt(uploadProgress)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Local> =
        object : Parcelable.Creator<Local> {
          override fun createFromParcel(parcel: Parcel): Local =
            Local(
              absoluteFilePath = parcel.readString()!!,
              captureMethod = CaptureMethod.CREATOR.createFromParcel(parcel),
              uploadProgress = parcel.readInt()
            )

          override fun newArray(size: Int): Array<Local?> = arrayOfNulls(size)
        }
    }
  }

  data class Remote(
    val absoluteFilePath: String?,
    val filename: String?,
    val remoteUrl: String,
    val documentFileId: String,
  ) : DocumentFile() {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Remote) return false

      if (absoluteFilePath != other.absoluteFilePath) return false
      if (filename != other.filename) return false
      if (remoteUrl != other.remoteUrl) return false
      if (documentFileId != other.documentFileId) return false

      return true
    }

    override fun hashCode(): Int {
      // A null path or filename hashes to 0 through Kotlin's Any?.hashCode(), so a Remote with
      // both fields null still gets a hash.
      var result = absoluteFilePath.hashCode()
      result = 31 * result + filename.hashCode()
      result = 31 * result + remoteUrl.hashCode()
      result = 31 * result + documentFileId.hashCode()
      return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(absoluteFilePath)
      dest.writeString(filename)
      dest.writeString(remoteUrl)
      dest.writeString(documentFileId)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Remote> =
        object : Parcelable.Creator<Remote> {
          override fun createFromParcel(parcel: Parcel): Remote =
            Remote(
              absoluteFilePath = parcel.readString(),
              filename = parcel.readString(),
              remoteUrl = parcel.readString()!!,
              documentFileId = parcel.readString()!!,
            )

          override fun newArray(size: Int): Array<Remote?> = arrayOfNulls(size)
        }
    }
  }
}
