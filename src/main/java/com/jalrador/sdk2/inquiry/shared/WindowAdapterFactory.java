/*
 * Dagger factory producing a WindowAdapter by handing the Window from its provider to
 * UiModule.windowAdapter.
 */
package com.jalrador.sdk2.inquiry.shared;

import android.view.Window;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import windowadapter.WindowAdapter;

public final class WindowAdapterFactory implements Factory<WindowAdapter> {
  private final UiModule module;

  private final Provider<Window> windowProvider;

  public WindowAdapterFactory(UiModule module, Provider<Window> windowProvider) {
    this.module = module;
    this.windowProvider = windowProvider;
  }

  @Override
  public WindowAdapter get() {
    // A Window is requested per get(); the provider's binding decides whether it is the same
    // window each time.
    return provideWindowAdapter(module, windowProvider.get());
  }

  public static WindowAdapterFactory create(UiModule module, Provider<Window> windowProvider) {
    return new WindowAdapterFactory(module, windowProvider);
  }

  public static WindowAdapter provideWindowAdapter(UiModule instance,
      Window window) {
    // Fails fast with an exception if the module returns null, so no null adapter is injected.
    return Preconditions.checkNotNullFromProvides(instance.windowAdapter(window));
  }
}
