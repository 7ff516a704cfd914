/*
 * Sets the prefStore field of a DeliveryPhotoHelpBottomSheetFragment, either from the provider
 * held since construction or from a value passed to the static injectPrefStore.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryPhotoHelpBottomSheetFragment_MembersInjector
    implements MembersInjector<DeliveryPhotoHelpBottomSheetFragment> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public DeliveryPhotoHelpBottomSheetFragment_MembersInjector(
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static MembersInjector<DeliveryPhotoHelpBottomSheetFragment> create(
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new DeliveryPhotoHelpBottomSheetFragment_MembersInjector(preferenceStoreProvider);
  }

  @Override
  public void injectMembers(DeliveryPhotoHelpBottomSheetFragment instance) {
    // Assigns the field itself rather than calling injectPrefStore, so both places must change if
    // the field does; each call asks the provider again.
    instance.prefStore = preferenceStoreProvider.get();
  }

  public static void injectPrefStore(
      com.talrador.drive.android.app.views.DeliveryPhotoHelpBottomSheetFragment instance,
      PreferenceStore prefStore) {
    instance.prefStore = prefStore;
  }
}
