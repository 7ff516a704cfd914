package com.talrador.drive.android.app.views;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.utils.LowPowerModeManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;

/**
 * Despite the Fragment name, injection goes through DaggerDialogFragment's injector. The class has
 * to remain a subtype of that type.
 */
public final class AllDeliveriesFragment_MembersInjector implements MembersInjector<AllDeliveriesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public AllDeliveriesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<AllDeliveriesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new AllDeliveriesFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(AllDeliveriesFragment instance) {
    // Only the AndroidInjector is set, read fresh from the provider on each call.
  }

  public static void injectUiHelper(AllDeliveriesFragment instance, LowPowerModeManager uiHelper) {
    instance.lowPowerModeManager = uiHelper;
  }

  public static void injectPreferenceStore(AllDeliveriesFragment instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
