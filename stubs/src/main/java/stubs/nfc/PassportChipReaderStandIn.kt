// Stand-in for the phone's passport-chip reader: the NFC reader screen that an inquiry's passport-chip scan starts
// (InquiryActivity.ACTION_READ_PASSPORT_CHIP with a PassportNfcReaderConfig) and that answers with a
// PassportNfcReaderOutput. There is no NFC here: a test holds a passport to the phone (`chip`); the reader opens its
// chip with the MRZ key the app sent and gives back the data groups the app asked for, as files. With no passport
// held it waits; Back closes it without an answer (a cancelled read).
package stubs.nfc

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.IntentCompat
import com.jalrador.sdk2.inquiry.InquiryActivity
import com.jalrador.sdk2.inquiry.nfc.ChipAuthenticationStatus
import com.jalrador.sdk2.inquiry.nfc.NfcDataGroupType
import com.jalrador.sdk2.inquiry.nfc.PassportNfcReaderConfig
import com.jalrador.sdk2.inquiry.nfc.PassportNfcReaderOutput
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class PassportChipReaderStandIn : Activity() {

  /** A passport's chip: the document number and dates ("yyyy-MM-dd") its key is made of, and its data groups. */
  class Chip(val documentNumber: String, val dateOfBirth: String, val expirationDate: String, val dataGroups: Map<NfcDataGroupType, ByteArray>)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(TextView(this).apply { text = "Hold the passport to the back of the phone" })
    val config = IntentCompat.getParcelableExtra(intent, InquiryActivity.EXTRA_CHIP_CONFIG, PassportNfcReaderConfig::class.java)!!
    val held = chip ?: return
    setResult(RESULT_OK, Intent().putExtra(InquiryActivity.EXTRA_CHIP_OUTPUT, read(held, config)))
    finish()
  }

  private fun read(held: Chip, config: PassportNfcReaderConfig): PassportNfcReaderOutput {
    val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val key = config.mrzKey
    if (key.passportNumber != held.documentNumber || day.format(key.dateOfBirth) != held.dateOfBirth || day.format(key.expirationDate) != held.expirationDate) {
      return PassportNfcReaderOutput.Error("The chip refused the key", PassportNfcReaderOutput.ErrorType.AuthenticationError)
    }
    val folder = File(cacheDir, "passport_chip").apply { mkdirs() }
    val files = config.enabledDataGroups.mapNotNull { group ->
      held.dataGroups[group]?.let { bytes -> group to Uri.fromFile(File(folder, group.name.lowercase()).apply { writeBytes(bytes) }) }
    }.toMap()
    val (dg1, dg2, sod) = listOf(NfcDataGroupType.Dg1, NfcDataGroupType.Dg2, NfcDataGroupType.Sod).map {
      files[it] ?: return PassportNfcReaderOutput.Error("No ${it.name} read", PassportNfcReaderOutput.ErrorType.Unknown)
    }
    val chipAuthentication = when {
      NfcDataGroupType.Dg14 !in config.enabledDataGroups -> ChipAuthenticationStatus.NotRequested
      NfcDataGroupType.Dg14 in files -> ChipAuthenticationStatus.Success
      else -> ChipAuthenticationStatus.NotSupported
    }
    return PassportNfcReaderOutput.Success(dg1, dg2, sod, chipAuthentication)
  }

  companion object {
    /** The passport held to the phone, or none. */
    @Volatile
    var chip: Chip? = null
  }
}
