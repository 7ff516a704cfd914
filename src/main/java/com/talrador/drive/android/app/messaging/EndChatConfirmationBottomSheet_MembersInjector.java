package com.talrador.drive.android.app.messaging;

import com.talrador.drive.android.app.data.local.LocalStore;

/**
 * Sets the injected fields of EndChatConfirmationBottomSheet, one at a time; each setter writes the field directly.
 */
public final class EndChatConfirmationBottomSheet_MembersInjector {
  private EndChatConfirmationBottomSheet_MembersInjector() {
  }

  public static void injectLocalStore(EndChatConfirmationBottomSheet instance, LocalStore localStore) {
    instance.localStore = localStore;
  }
}
