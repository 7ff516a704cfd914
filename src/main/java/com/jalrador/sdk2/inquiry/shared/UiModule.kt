package com.jalrador.sdk2.inquiry.shared

import android.view.Window
import com.jalrador.sdk2.inquiry.logger.EventLogger
import windowadapter.WindowAdapter

/**
 * The inquiry UI's bindings, written from its Dagger factories (ModuleBindingFactory,
 * StringResolverFactory, WindowAdapterFactory).
 */
class UiModule {
  fun eventLogger(source: EventLogger.EventLoggerFactory): EventLogger =
    source.create("com.jalrador.sdk2.inquiry.ui")

  /** A key the source holds no string for resolves to itself. */
  fun stringResolver(source: ResourceSource): StringResolver =
    StringResolver { key -> source.strings[key] ?: key }

  fun windowAdapter(window: Window): WindowAdapter = WindowAdapter(window)
}
