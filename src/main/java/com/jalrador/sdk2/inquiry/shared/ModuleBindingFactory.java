/*
 * Dagger factory that produces an EventLogger by passing an EventLogger.EventLoggerFactory from
 * its provider to UiModule.eventLogger.
 */
package com.jalrador.sdk2.inquiry.shared;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.jalrador.sdk2.inquiry.logger.EventLogger;

public final class ModuleBindingFactory implements Factory<EventLogger> {
  private final UiModule module;

  private final Provider<EventLogger.EventLoggerFactory> sourceProvider;

  public ModuleBindingFactory(UiModule module, Provider<EventLogger.EventLoggerFactory> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public EventLogger get() {
    // The source is requested on every get(), and no logger is cached here.
    return provideAdapter(module, sourceProvider.get());
  }

  public static ModuleBindingFactory create(UiModule module, Provider<EventLogger.EventLoggerFactory> sourceProvider) {
    return new ModuleBindingFactory(module, sourceProvider);
  }

  public static EventLogger provideAdapter(UiModule instance, EventLogger.EventLoggerFactory source) {
    // checkNotNullFromProvides throws if the module method returns null, instead of letting null
    // be injected.
    return Preconditions.checkNotNullFromProvides(instance.eventLogger(source));
  }
}
