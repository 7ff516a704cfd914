package com.talrador.drive.android.app.views;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;

/**
 * Only the base dialog's AndroidInjector is set. No field of AboutDialog itself is assigned here.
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
    // The provider is read on each call, so a re-injected dialog receives whatever it returns
    // then.
  }

  public static void injectPreferenceStore(AboutDialog instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectSessionStore(AboutDialog instance, DriverDataCache sessionStore) {
    instance.profileStore = sessionStore;
  }
}
