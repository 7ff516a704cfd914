/*
 * Returns a new DebugFragment on each call and keeps no state.
 */
package com.talrador.drive.android.app.debug;

import dagger.internal.Factory;

public abstract class DebugFragmentFactory implements Factory {
  public static DebugFragment create() {
    return new DebugFragment();
  }
}
