package com.jalrador.sdk2.inquiry.steps.ui.components.utils

import android.net.Uri
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.nfc.ChipAuthenticationStatus
import kotlinx.parcelize.Parcelize

/**
 * What a passport-chip scan of a UI step read (kept by GovernmentIdNfcScanComponent): the files of
 * the chip's data groups DG1 (the MRZ), DG2 (the face) and SOD (their signatures), and whether the
 * chip proved itself genuine.
 */
@Parcelize
class GovernmentIdNfcData(
  val dg1Uri: Uri,
  val dg2Uri: Uri,
  val sodUri: Uri,
  val chipAuthenticationStatus: ChipAuthenticationStatus,
) : Parcelable
