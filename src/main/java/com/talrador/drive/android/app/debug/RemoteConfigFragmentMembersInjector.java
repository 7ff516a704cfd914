/*
 * Copies the given LocalStore into a RemoteConfigFragment's preferenceStore field, replacing any
 * earlier value with no null check.
 */
package com.talrador.drive.android.app.debug;

import com.talrador.drive.android.app.data.local.LocalStore;

import dagger.MembersInjector;

public abstract class RemoteConfigFragmentMembersInjector implements MembersInjector {
  public static void injectLocalPrefs(RemoteConfigFragment instance,
      LocalStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
