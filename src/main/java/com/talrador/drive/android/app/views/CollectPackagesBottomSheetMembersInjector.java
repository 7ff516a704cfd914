/*
 * Sets a CollectPackagesBottomSheet's LocalStore dependency by assigning its field directly from a
 * static setter.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.LocalStore;

import dagger.MembersInjector;

public abstract class CollectPackagesBottomSheetMembersInjector implements MembersInjector<CollectPackagesBottomSheet> {
  public static void injectLocalStore(CollectPackagesBottomSheet instance, LocalStore localStore) {
    // preferenceStore must be non-private for this direct assignment from another class to
    // compile.
    instance.preferenceStore = localStore;
  }
}
