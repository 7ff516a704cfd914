/*
 * Injects the concrete receiver's fields on the first broadcast, using the component found from
 * that broadcast's Context. Later broadcasts skip injection.
 */
package com.talrador.drive.android.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects {@link BlockGeofenceBroadcastReceiver} on its first broadcast.
 */
public abstract class HiltBlockGeofenceReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object lock = new Object();

  protected void injectIfNecessary(Context context) {
    // Double-checked locking: the volatile flag lets later broadcasts skip the lock, and the
    // second check stops two concurrent first broadcasts from both injecting.
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ((BlockGeofenceReceiverEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context)).injectBlockGeofenceReceiver((BlockGeofenceBroadcastReceiver) UnsafeCasts.<BlockGeofenceBroadcastReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    injectIfNecessary(context);
  }
}
