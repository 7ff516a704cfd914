package com.jalrador.sdk2.inquiry.internal.fallbackmode

import androidx.lifecycle.SavedStateHandle

/**
 * A session of fallback mode: the list and the string its factory is given (passed through as
 * they come, null included) and the screen's saved state (SessionCreator). No file reads its
 * members yet.
 */
class FallbackModeSession(
  val list: List<*>?,
  val string: String?,
  val savedStateHandle: SavedStateHandle,
) {
  /** Makes sessions from the values known at run time; the saved state is injected (SessionFactoryImpl). */
  interface FallbackModeSessionFactory {
    fun create(list: List<*>?, string: String?): FallbackModeSession
  }
}
