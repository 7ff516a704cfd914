package com.talrador.drive.android.app.securehandoff;

import com.talrador.drive.android.app.home.HomeContract;

/**
 * Sets the injected fields of SecureHandoffFragment, one at a time; each setter writes the field directly.
 */
public final class SecureHandoffFragment_MembersInjector {
  private SecureHandoffFragment_MembersInjector() {
  }

  public static void injectHomePresenter(SecureHandoffFragment instance, HomeContract homePresenter) {
    instance.homePresenter = homePresenter;
  }
}
