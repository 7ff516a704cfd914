package com.jalrador.sdk2.inquiry.nfc

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.components.GovernmentIdNfcScan
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles

/**
 * Configuration of the passport NFC reader.
 *
 * @property cardAccessNumber Card access number of the document.
 * @property mrzKey MRZ key of the document.
 * @property passportNfcStrings Strings used in the UI.
 * @property enabledDataGroups Data groups enabled for the NFC reader.
 */
public data class PassportNfcReaderConfig(
  val cardAccessNumber: String,
  val mrzKey: MrzKey,
  val passportNfcStrings: PassportNfcStrings,
  val enabledDataGroups: List<NfcDataGroupType>,
  val theme: Int?,
  val stepStyles: StepStyles.UiStepStyle?,
  val componentStyles: GovernmentIdNfcScan.GovernmentIdNfcScanStyles?
) : Parcelable {
  public class PassportNfcReaderConfigCreator : Parcelable.Creator<PassportNfcReaderConfig> {
    override fun createFromParcel(parcel: Parcel): PassportNfcReaderConfig {
      // Reads must mirror writeToParcel exactly. mrzKey and passportNfcStrings carry no class
      // header, so they are read straight through their CREATORs.
      return PassportNfcReaderConfig(
        cardAccessNumber = parcel.readString()!!,
        mrzKey = MrzKey.CREATOR.createFromParcel(parcel),
        passportNfcStrings = PassportNfcStrings.CREATOR.createFromParcel(parcel),
        enabledDataGroups = List(size = parcel.readInt()) { NfcDataGroupType.valueOf(parcel.readString()!!) },
        theme = if (parcel.readInt() == 0) null else parcel.readInt(),
        stepStyles = parcel.readParcelable(PassportNfcReaderConfig::class.java.classLoader),
        componentStyles = parcel.readParcelable(PassportNfcReaderConfig::class.java.classLoader),
      )
    }

    override fun newArray(size: Int): Array<PassportNfcReaderConfig?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(cardAccessNumber)
    // Written inline, not with writeParcelable, so the reader must call MrzKey.CREATOR directly.
    mrzKey.writeToParcel(dest, flags)
    passportNfcStrings.writeToParcel(dest, flags)
    // Count first, then one name per entry. For example, [Dg1, Sod] is written as 2, "Dg1", "Sod".
    dest.writeInt(enabledDataGroups.size)
    enabledDataGroups.forEach { dest.writeString(it.name) }
    // A null theme is written as a single 0; otherwise a 1 marker followed by the value.
    if (theme == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(theme)
    }
    // Both styles are nullable and written last with writeParcelable, which also records null.
    dest.writeParcelable(stepStyles, flags)
    dest.writeParcelable(componentStyles, flags)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<PassportNfcReaderConfig> =
      PassportNfcReaderConfigCreator()
  }
}
