/*
 * Sets the preference store field of a CollectPackagesBottomSheet from a provider, either through
 * injectMembers or by passing a value straight to the static helper.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectPackagesBottomSheet_MembersInjector
    implements MembersInjector<CollectPackagesBottomSheet> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public CollectPackagesBottomSheet_MembersInjector(
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static MembersInjector<CollectPackagesBottomSheet> create(
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new CollectPackagesBottomSheet_MembersInjector(preferenceStoreProvider);
  }

  @Override
  public void injectMembers(CollectPackagesBottomSheet instance) {
    // The provider is asked once per call and its value goes through injectPreferenceStore, so any
    // change to how the field is written belongs in that helper alone.
    injectPreferenceStore(instance, preferenceStoreProvider.get());
  }

  public static void injectPreferenceStore(
      com.talrador.drive.android.app.views.CollectPackagesBottomSheet instance,
      PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
