package com.jalrador.sdk2.inquiry.internal.fallbackmode

import dagger.Module
import dagger.Provides

/** Binds the fallback server's API to its controller (FallbackModeApiFactory). */
@Module
internal class FallbackModeModule {
  @Provides
  fun provideFallbackModeApi(
    controller: FallbackModeApiController,
    entryFactory: FallbackModeEntry.FallbackModeEntryFactory,
  ): FallbackModeApi = controller
}
