package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.LocalStore;

/**
 * Sets the injected fields of ColoradoBottomSheetFragment, one at a time; each setter writes the field directly.
 */
public final class ColoradoBottomSheetFragment_MembersInjector {
  private ColoradoBottomSheetFragment_MembersInjector() {
  }

  public static void injectPreferenceStore(ColoradoBottomSheetFragment instance, LocalStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
