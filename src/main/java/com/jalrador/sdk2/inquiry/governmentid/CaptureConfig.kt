package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.governmentid.autoClassification.AutoClassificationConfig
import kotlinx.parcelize.Parcelize

internal sealed interface CaptureConfig : Parcelable {
  @Parcelize
  data class IdCaptureConfig(val id: IdConfig) : CaptureConfig

  @Parcelize
  data class AutoClassifyConfig(val config: AutoClassificationConfig) : CaptureConfig
}
