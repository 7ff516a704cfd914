package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import java.text.DateFormatSymbols
import kotlinx.parcelize.Parcelize

/**
 * The passport-chip scan of a UI step: the fields that open the chip (document number, dates of
 * birth and expiry, card access number), filled at first with the attributes' prefills.
 */
@Parcelize
class GovernmentIdNfcScan(
  override val name: String,
  override val attributes: Attributes?,
  val styles: GovernmentIdNfcScanStyles?,
) : UiComponentConfig {
  @Parcelize
  class Attributes(
    val prefillDocumentNumber: String?,
    val prefillDateOfBirth: String?,
    val prefillExpirationDate: String?,
    val prefillCardAccessNumber: String?,
    val hidden: TalnoTiaBoolean? = null,
    val disabled: TalnoTiaBoolean? = null,
  ) : UiComponentAttributes

  /** The styles of the scan component; no member is read yet. */
  @Parcelize
  class GovernmentIdNfcScanStyles() : Parcelable

  /** A data group of the chip to read, as the server names it (the reader's own are `nfc.NfcDataGroupType`). */
  class DataGroupTypes(val value: String) {
    companion object {
      @FromJson fun fromJson(value: String): DataGroupTypes = DataGroupTypes(value)

      @ToJson fun toJson(value: DataGroupTypes): String = value.value
    }
  }

  companion object {
    /** The names of the twelve months in the phone's language, offered by the component's date fields. */
    fun generateTextMonths(): List<String?> = DateFormatSymbols.getInstance().months.take(12)
  }
}
