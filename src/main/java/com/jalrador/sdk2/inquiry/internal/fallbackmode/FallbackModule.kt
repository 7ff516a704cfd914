package com.jalrador.sdk2.inquiry.internal.fallbackmode

import androidx.lifecycle.SavedStateHandle
import com.jalrador.sdk2.inquiry.FallbackMode
import com.jalrador.sdk2.inquiry.internal.Environment
import dagger.Module
import dagger.Provides

/**
 * The inquiry's fallback settings and saved state, given by its host (written from its factories:
 * EnvironmentFactory, FallbackModeFactory, SavedStateHandleFactory).
 */
@Module
internal class FallbackModule(
  private val environment: Environment,
  private val fallbackMode: FallbackMode,
  private val savedStateHandle: SavedStateHandle,
) {
  @Provides
  fun environment(): Environment = environment

  @Provides
  fun fallbackMode(): FallbackMode = fallbackMode

  @Provides
  fun savedStateHandle(): SavedStateHandle = savedStateHandle

  /** The inquiry's fallback mode manager, as the document submission consults it. */
  @Provides
  fun fallbackModeManager(manager: RealFallbackModeManager): FallbackModeManager = manager
}
