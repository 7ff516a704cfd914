package com.jalrador.sdk2.inquiry.internal.integrity

import android.content.Context
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager

/**
 * The Play Integrity client of the phone (IntegrityClientFactory as PlayIntegrityCheckerFactory
 * provides it).
 */
class IntegrityChecker : IntegrityClientFactory {
  override fun create(context: Context): StandardIntegrityManager = IntegrityManagerFactory.createStandard(context)
}
