package com.jalrador.sdk2.inquiry.internal.fallbackmode

import android.content.Context
import com.squareup.moshi.Moshi

/**
 * An entry of fallback mode, made with its list size at run time and the injected JSON reader,
 * context and session factory (FallbackModeEntryCreator). No file reads its members yet.
 */
class FallbackModeEntry(
  val moshi: Moshi,
  val context: Context,
  val sessionFactory: FallbackModeSession.FallbackModeSessionFactory,
  val listSize: Int,
) {
  /** Makes entries from the list size; the rest is injected (FallbackModeEntryFactoryImpl). */
  interface FallbackModeEntryFactory {
    fun create(listSize: Int): FallbackModeEntry
  }
}
