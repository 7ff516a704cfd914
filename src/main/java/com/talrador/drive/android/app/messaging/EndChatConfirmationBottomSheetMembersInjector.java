/*
 * Abstract holder for one static setter that writes the given LocalStore directly into the sheet's
 * localStore field.
 */
package com.talrador.drive.android.app.messaging;

import com.talrador.drive.android.app.data.local.LocalStore;

import dagger.MembersInjector;

public abstract class EndChatConfirmationBottomSheetMembersInjector implements MembersInjector<EndChatConfirmationBottomSheet> {
  public static void injectLocalSessionStore(EndChatConfirmationBottomSheet instance,
      LocalStore localSessionStore) {
    instance.localStore = localSessionStore;
  }
}
