package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * AboutDialog is on its Hilt base, which holds no AndroidInjector: its two stores are set through the
 * static setters below, which the Hilt component calls.
 */
public final class AboutDialog_MembersInjector implements MembersInjector<AboutDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public AboutDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<AboutDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new AboutDialog_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(AboutDialog instance) {
    // Nothing to set from this injector's provider: the dialog no longer holds an AndroidInjector.
  }

  public static void injectPreferenceStore(AboutDialog instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectSessionStore(AboutDialog instance, DriverDataCache sessionStore) {
    instance.profileStore = sessionStore;
  }
}
