/*
 * Stand-in for the navigation SDK's navigation state that StateEventHandler updates: whether it is active, its
 * position timer (may be null), the time of the last state event and the clock it reads.
 */
package com.google.android.apps.gmm.location.navigation;

public final class StateHolder {
  public boolean active;
  public PositionTimer positionTimer;
  public long lastTimeMs;
  public final com.google.android.libraries.navigation.internal.mb.b clock;

  public StateHolder(com.google.android.libraries.navigation.internal.mb.b clock) {
    this.clock = clock;
  }
}
