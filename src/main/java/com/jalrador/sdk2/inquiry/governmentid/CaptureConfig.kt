/*
 * Models how a government ID capture is configured, either for one known ID type or for automatic
 * classification. The extension functions resolve class, name, ID config and side config for both
 * cases, so callers can use them without branching on the subtype. The auto-classification case
 * has no ID config, so it yields fixed fallbacks or null. The config is Parcelable so it can be
 * written to a Parcel or Bundle.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.governmentid.autoClassification.AutoClassificationConfig
import com.jalrador.sdk2.inquiry.governmentid.network.IdClass
import kotlinx.parcelize.Parcelize

internal sealed interface CaptureConfig : Parcelable {
  @Parcelize
  data class IdCaptureConfig(val id: IdConfig) : CaptureConfig {
    val idConfig: IdConfig get() = id
  }

  @Parcelize
  data class AutoClassifyConfig(val config: AutoClassificationConfig) : CaptureConfig
}

/**
 * Auto-classification maps to IdClass.Unknown, since its config holds no ID class.
 */
internal fun CaptureConfig.getIdClass(): IdClass = when (this) {
  is CaptureConfig.AutoClassifyConfig -> IdClass.Unknown
  is CaptureConfig.IdCaptureConfig -> idConfig.idClass
}

/**
 * Auto-classification returns the fixed name "auto-classification" instead of an ID type name.
 */
internal fun CaptureConfig.getIdTypeName(): String = when (this) {
  is CaptureConfig.AutoClassifyConfig -> "auto-classification"
  is CaptureConfig.IdCaptureConfig -> idConfig.idTypeName
}

/**
 * Null marks auto-classification, so callers must handle it before using ID-specific settings.
 */
internal fun CaptureConfig.getIdConfig(): IdConfig? = when (this) {
  is CaptureConfig.AutoClassifyConfig -> null
  is CaptureConfig.IdCaptureConfig -> idConfig
}

/**
 * For auto-classification, the side argument is ignored and every side gets the same side config.
 */
internal fun CaptureConfig.getSideConfig(side: IdConfig.Side): IdConfig.IdSideConfig = when (this) {
  is CaptureConfig.AutoClassifyConfig -> config.idSideConfig
  is CaptureConfig.IdCaptureConfig -> idConfig.sideConfig(side)
}
