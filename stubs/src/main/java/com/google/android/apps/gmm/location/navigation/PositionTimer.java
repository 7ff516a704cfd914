/*
 * Stand-in for the navigation SDK's position timer that StateEventHandler stops: it runs from its start until
 * stop(), and keeps the milliseconds it ran.
 */
package com.google.android.apps.gmm.location.navigation;

import android.os.SystemClock;

public final class PositionTimer {
  private final long startMs = SystemClock.elapsedRealtime();
  public long elapsedMs = -1L;

  public void stop() {
    if (elapsedMs < 0) {
      elapsedMs = SystemClock.elapsedRealtime() - startMs;
    }
  }
}
