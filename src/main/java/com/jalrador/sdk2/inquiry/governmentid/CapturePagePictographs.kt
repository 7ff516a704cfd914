/*
 * Picks the capture page pictograph for an ID class and side; sides with no matching branch get
 * null.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.jalrador.sdk2.inquiry.governmentid.network.IdClass
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.network.dto.ui.components.RemoteImage

internal fun NextStep.GovernmentId.AssetConfig.CapturePage.getPictograph(
  idClass: IdClass,
  side: IdConfig.Side,
): RemoteImage? {
  // A passport front falls back to the generic front pictograph when no passport one is set, while
  // other classes' fronts never use the passport image.
  return if (idClass == IdClass.Passport && side == IdConfig.Side.Front) {
    passportFrontPictograph ?: idFrontPictograph
  } else if (side == IdConfig.Side.Front) {
    idFrontPictograph
  } else if (side == IdConfig.Side.Back) {
    idBackPictograph
  } else if (side == IdConfig.Side.PassportSignature) {
    passportSignaturePictograph
  } else if (side == IdConfig.Side.BarcodePdf417) {
    barcodePdf417Pictograph
  } else {
    null
  }
}
