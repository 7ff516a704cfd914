package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverDataCache;

/**
 * Sets the injected fields of SecureHandoffBottomSheetFragment, one at a time; each setter writes the field directly.
 */
public final class SecureHandoffBottomSheetFragment_MembersInjector {
  private SecureHandoffBottomSheetFragment_MembersInjector() {
  }

  public static void injectProfileStore(SecureHandoffBottomSheetFragment instance, DriverDataCache profileStore) {
    instance.profileStore = profileStore;
  }
}
