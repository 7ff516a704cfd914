/*
 * Models the three outcomes of a passport NFC read as a sealed Parcelable hierarchy: Success
 * carries three Uris and a chip authentication status, Error carries an optional debug message and
 * an ErrorType, and Cancel is a singleton. Each subtype writes its fields in a fixed order, and
 * its CREATOR reads them back in that same order, so writeToParcel and createFromParcel must
 * change together. Enums are written by name and restored with valueOf, which throws on a name it
 * does not know.
 */
package com.jalrador.sdk2.inquiry.nfc

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

public sealed class PassportNfcReaderOutput : Parcelable {
  public class Success(
    public val dg1Uri: Uri,
    public val dg2Uri: Uri,
    public val sodUri: Uri,
    public val chipAuthenticationStatus: ChipAuthenticationStatus
  ) : PassportNfcReaderOutput() {
    public class SuccessCreator : Parcelable.Creator<Success> {
      override fun createFromParcel(parcel: Parcel): Success {
        // Reads the fields in the order writeToParcel wrote them; each Uri is asserted non-null,
        // so a parcel holding a null Uri throws here.
        return Success(
          dg1Uri = parcel.readParcelable(Success::class.java.classLoader)!!,
          dg2Uri = parcel.readParcelable(Success::class.java.classLoader)!!,
          sodUri = parcel.readParcelable(Success::class.java.classLoader)!!,
          chipAuthenticationStatus = ChipAuthenticationStatus.valueOf(parcel.readString()!!)
        )
      }

      override fun newArray(size: Int): Array<Success?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeParcelable(dg1Uri, flags)
      dest.writeParcelable(dg2Uri, flags)
      dest.writeParcelable(sodUri, flags)
      // Stored by constant name, so the reader's valueOf needs the same constant to exist.
      dest.writeString(chipAuthenticationStatus.name)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<Success> = SuccessCreator()
    }
  }

  public class Error(
    private val debugMessage: String?,
    private val cause: ErrorType
  ) : PassportNfcReaderOutput() {
    public class ErrorCreator : Parcelable.Creator<Error> {
      override fun createFromParcel(parcel: Parcel): Error {
        // debugMessage may come back null; the cause string is asserted non-null before valueOf.
        return Error(
          debugMessage = parcel.readString(),
          cause = ErrorType.valueOf(parcel.readString()!!)
        )
      }

      override fun newArray(size: Int): Array<Error?> {
        return arrayOfNulls(size)
      }
    }

    public override fun describeContents(): Int {
      return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(debugMessage)
      dest.writeString(cause.name)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<Error> = ErrorCreator()
    }
  }

  public object Cancel : PassportNfcReaderOutput() {
    public class CancelCreator : Parcelable.Creator<Cancel> {
      override fun createFromParcel(parcel: Parcel): Cancel {
        // Consumes the marker int that writeToParcel wrote, keeping the parcel position in step;
        // the value is ignored and the singleton is returned.
        parcel.readInt()
        return Cancel
      }

      override fun newArray(size: Int): Array<Cancel?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Any Cancel compares equal, which matches the constant hashCode below.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Cancel) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return -869674698
    }

    override fun toString(): String {
      return "Cancel"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Cancel> = CancelCreator()
  }

  public enum class ErrorType {
    AuthenticationError,
    Unknown,
  }
}
