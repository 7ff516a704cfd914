package com.talrador.drive.android.app.login;

import dagger.internal.Factory;

public abstract class LoginPresenterFactory implements Factory {

  /**
   * Returns a new LoginPresenter on each call, built by its no-argument constructor, with none of
   * its fields filled.
   */
  public static LoginPresenter create() {

    LoginPresenter newInstance = new LoginPresenter();

    return newInstance;
  }
}
