/*
 * Each time injectMembers runs, it takes a DriverPreferences from its provider and assigns it to
 * the preferenceStore field of a LabelSetWarningBottomSheetFragment, through a static setter that
 * can also be called on its own.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LabelSetWarningBottomSheetFragment_MembersInjector
    implements MembersInjector<LabelSetWarningBottomSheetFragment> {
  private final Provider<DriverPreferences> preferenceStoreProvider;

  public LabelSetWarningBottomSheetFragment_MembersInjector(
      Provider<DriverPreferences> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static MembersInjector<LabelSetWarningBottomSheetFragment> create(
      Provider<DriverPreferences> preferenceStoreProvider) {
    return new LabelSetWarningBottomSheetFragment_MembersInjector(preferenceStoreProvider);
  }

  @Override
  public void injectMembers(LabelSetWarningBottomSheetFragment instance) {
    // The provider is read on every call, so injecting two sheets calls get() twice. If get()
    // throws, the field is left as it was.
    injectPreferenceStore(instance, preferenceStoreProvider.get());
  }

  public static void injectPreferenceStore(
      LabelSetWarningBottomSheetFragment instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
