package com.jalrador.sdk2.inquiry.nfc

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import com.jalrador.sdk2.inquiry.network.dto.ui.components.GovernmentIdNfcScan
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles
import com.jalrador.sdk2.inquiry.sandbox.SandboxFlags
import com.squareup.workflow1.Worker
import flows.ResultFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

/**
 * Reads the passport's chip once: hands the reader's [launcher] a [PassportNfcReaderConfig] built
 * from the step's arguments (in the order `ScanNfcWorkerFactory` passes them) and emits the reader's
 * first answer, which the screen that owns the launcher publishes on [ResultFlow]; no answer (the
 * reader closed without one) is a [PassportNfcReaderOutput.Cancel].
 */
class ScanNfcWorker(
  private val launcher: ActivityResultLauncher<PassportNfcReaderConfig>,
  private val context: Context,
  private val sandboxFlags: SandboxFlags,
  private val cardAccessNumber: String,
  private val mrzKey: MrzKey,
  private val strings: PassportNfcStrings,
  private val enabledDataGroups: List<NfcDataGroupType>,
  private val stepStyle: StepStyles.UiStepStyle?,
  private val theme: Int?,
  private val componentStyles: GovernmentIdNfcScan.GovernmentIdNfcScanStyles?,
) : Worker<PassportNfcReaderOutput> {

  override fun run(): Flow<PassportNfcReaderOutput> =
    ResultFlow<Any?>()
      .onStart {
        launcher.launch(
          PassportNfcReaderConfig(cardAccessNumber, mrzKey, strings, enabledDataGroups, theme, stepStyle, componentStyles)
        )
      }
      .map { it as? PassportNfcReaderOutput ?: PassportNfcReaderOutput.Cancel }
      .take(1)

  interface ScanNfcWorkerAssistedFactory {
    fun newWorker(
      cardAccessNumber: String,
      mrzKey: MrzKey,
      strings: PassportNfcStrings,
      enabledDataGroups: List<NfcDataGroupType>,
      stepStyle: StepStyles.UiStepStyle?,
      theme: Int?,
      componentStyles: GovernmentIdNfcScan.GovernmentIdNfcScanStyles?,
    ): ScanNfcWorker
  }
}
