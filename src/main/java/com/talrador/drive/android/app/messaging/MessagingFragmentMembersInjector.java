/*
 * Abstract holder for three static setters, each writing one argument straight into a
 * MessagingFragment field. The method names do not match the fields they set:
 * injectLocalSessionStore sets preferenceStore, injectHomeState sets presenter, and
 * injectLocalCache sets profileStore.
 */
package com.talrador.drive.android.app.messaging;

import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;

import com.talrador.drive.android.app.home.HomeView;

import dagger.MembersInjector;

public abstract class MessagingFragmentMembersInjector implements MembersInjector<MessagingFragment> {
  public static void injectLocalSessionStore(MessagingFragment instance,
      DriverPreferences localSessionStore) {
    instance.preferenceStore = localSessionStore;
  }

  public static void injectHomeState(MessagingFragment instance, HomeView homeState) {
    instance.presenter = homeState;
  }

  public static void injectLocalCache(MessagingFragment instance, DriverDataCache localCache) {
    instance.profileStore = localCache;
  }
}
