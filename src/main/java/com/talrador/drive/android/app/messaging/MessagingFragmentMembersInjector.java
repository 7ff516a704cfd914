package com.talrador.drive.android.app.messaging;

import com.talrador.drive.android.app.data.local.LocalStore;
import com.talrador.drive.android.app.data.local.ProfileStore;

import com.talrador.drive.android.app.home.HomeContract;

import dagger.MembersInjector;

/**
 * Each setter writes a field directly, so those fields must not be private; the setter names
 * differ from the fields they set.
 */
public abstract class MessagingFragmentMembersInjector implements MembersInjector<MessagingFragment> {
  public static void injectLocalSessionStore(MessagingFragment instance,
      LocalStore localSessionStore) {
    instance.preferenceStore = localSessionStore;
  }

  public static void injectHomeState(MessagingFragment instance, HomeContract homeState) {
    instance.presenter = homeState;
  }

  public static void injectLocalCache(MessagingFragment instance, ProfileStore localCache) {
    instance.profileStore = localCache;
  }
}
