/*
 * Builds a PreferenceStore by passing a Context from its provider to the module's
 * provideSharedPreferences. get fetches a fresh Context and calls the static helper on every
 * request, and the helper turns a null result into an exception carrying the message shown.
 */
package com.talrador.drive.android.app.data.local;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferenceModule_ProvideSharedPreferencesFactory implements Factory<PreferenceStore> {
  private final PreferenceModule preferenceModule;

  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvideSharedPreferencesFactory(PreferenceModule preferenceModule,
      Provider<Context> contextProvider) {
    this.preferenceModule = preferenceModule;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {
    // Nothing is cached, so two get calls run the module method twice and may return different
    // stores.
    return provideSharedPreferences(preferenceModule, contextProvider.get());
  }

  public static PreferenceModule_ProvideSharedPreferencesFactory create(
      PreferenceModule preferenceModule, Provider<Context> contextProvider) {
    return new PreferenceModule_ProvideSharedPreferencesFactory(preferenceModule, contextProvider);
  }

  public static PreferenceStore provideSharedPreferences(PreferenceModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideSharedPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
