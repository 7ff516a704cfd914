/*
 * newInstance builds a fresh MenuFragment with its no-argument constructor on every call.
 */
package com.talrador.drive.android.app.menu;

import dagger.internal.Factory;

public abstract class MenuFragmentFactory implements Factory {
  public static MenuFragment newInstance() {
    return new MenuFragment();
  }
}
