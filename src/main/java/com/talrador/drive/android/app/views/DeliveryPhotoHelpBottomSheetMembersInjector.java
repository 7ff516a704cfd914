/*
 * Injects the LocalStore dependency into a DeliveryPhotoHelpBottomSheetFragment through a static
 * field setter.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.LocalStore;

import dagger.MembersInjector;

public abstract class DeliveryPhotoHelpBottomSheetMembersInjector implements MembersInjector<DeliveryPhotoHelpBottomSheetFragment> {
  public static void injectLocalStore(DeliveryPhotoHelpBottomSheetFragment instance,
      LocalStore localStore) {
    // The store goes into the fragment's prefStore field, with no null check on the argument.
    instance.prefStore = localStore;
  }
}
