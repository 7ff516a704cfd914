/*
 * Returns a new DebugPresenter on each call; its dataSource is filled separately.
 */
package com.talrador.drive.android.app.debug;

import dagger.internal.Factory;

public abstract class DebugViewModelFactory implements Factory {
  public static DebugPresenter create() {
    return new DebugPresenter();
  }
}
