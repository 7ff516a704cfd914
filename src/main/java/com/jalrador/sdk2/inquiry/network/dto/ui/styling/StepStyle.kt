package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import android.os.Parcelable

/**
 * The styles of one inquiry step, as the step's screens read them (`InquiryConfigProvider.getStyles`,
 * the step's background image).
 */
interface StepStyle : Parcelable {
  val backgroundImageName: String?
}
